package com.emc.documentum.fs.datamodel.core.content;

/**
 * Stand-in for the DFS data model's BinaryContent: content held as bytes.
 */
public class BinaryContent extends Content {

	private static final long serialVersionUID = 1L;

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}
}
