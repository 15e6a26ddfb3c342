package com.emc.documentum.fs.datamodel.core;

import com.emc.documentum.fs.datamodel.core.content.Content;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DFS data model's DataObject: an object with its contents.
 */
public class DataObject implements Serializable {

	private static final long serialVersionUID = 1L;
	private final ObjectIdentity identity;
	private List<Content> contents = new ArrayList<Content>();

	public DataObject(ObjectIdentity identity) {
		this.identity = identity;
	}

	public List<Content> getContents() {
		return contents;
	}

	public void setContents(List<Content> contents) {
		this.contents = contents;
	}
}
