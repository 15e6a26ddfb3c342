package com.emc.documentum.fs.datamodel.core.context;

/**
 * Stand-in for the DFS data model's RepositoryIdentity: the repository and credentials of a
 * context, which the stand-in's sign-in does not check.
 */
public class RepositoryIdentity {
	private String repositoryName;
	private String userName;
	private String password;

	public void setRepositoryName(String repositoryName) {
		this.repositoryName = repositoryName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
