package com.emc.documentum.fs.datamodel.core;

import java.io.Serializable;

/**
 * Stand-in for the DFS data model's ObjectIdentity: names the repository of a new object.
 */
public class ObjectIdentity implements Serializable {

	private static final long serialVersionUID = 1L;
	private final String repositoryName;

	public ObjectIdentity(String repositoryName) {
		this.repositoryName = repositoryName;
	}
}
