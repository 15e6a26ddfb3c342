package com.emc.documentum.fs.datamodel.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DFS data model's DataPackage: the data objects sent with a call.
 */
public class DataPackage implements Serializable {

	private static final long serialVersionUID = 1L;
	private final List<DataObject> dataObjects = new ArrayList<DataObject>();

	public void addDataObject(DataObject dataObject) {
		dataObjects.add(dataObject);
	}

	public List<DataObject> getDataObjects() {
		return dataObjects;
	}
}
