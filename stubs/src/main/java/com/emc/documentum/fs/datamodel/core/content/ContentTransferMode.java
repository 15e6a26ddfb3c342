package com.emc.documentum.fs.datamodel.core.content;

/**
 * Stand-in for the DFS data model's content transfer modes.
 */
public enum ContentTransferMode {
	UCF, MTOM
}
