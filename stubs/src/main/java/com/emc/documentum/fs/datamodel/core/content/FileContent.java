package com.emc.documentum.fs.datamodel.core.content;

/**
 * Stand-in for the DFS data model's FileContent: content named by a local file path.
 */
public class FileContent extends Content {

	private static final long serialVersionUID = 1L;
	private String localPath;

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	@Override
	protected String getLocalFile() {
		return localPath;
	}
}
