package com.emc.documentum.fs.datamodel.core.profiles;

import com.emc.documentum.fs.datamodel.core.content.ContentTransferMode;

/**
 * Stand-in for the DFS data model's ContentTransferProfile: how a context's content travels.
 */
public class ContentTransferProfile {
	private ContentTransferMode transferMode;

	public ContentTransferMode getTransferMode() {
		return transferMode;
	}

	public void setTransferMode(ContentTransferMode transferMode) {
		this.transferMode = transferMode;
	}
}
