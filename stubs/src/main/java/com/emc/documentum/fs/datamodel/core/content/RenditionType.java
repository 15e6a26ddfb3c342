package com.emc.documentum.fs.datamodel.core.content;

/**
 * Stand-in for the DFS data model's rendition types.
 */
public enum RenditionType {
	PRIMARY
}
