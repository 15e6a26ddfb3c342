package com.emc.documentum.fs.datamodel.core.content;

/**
 * Stand-in for the DFS data model's UcfContent: content named by a local file path, for UCF
 * transfer.
 */
public class UcfContent extends Content {

	private static final long serialVersionUID = 1L;
	private String localFilePath;

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	@Override
	protected String getLocalFile() {
		return localFilePath;
	}
}
