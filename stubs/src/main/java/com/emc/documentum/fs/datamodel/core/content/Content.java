package com.emc.documentum.fs.datamodel.core.content;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the DFS data model's Content. Content named by a local file takes that file's
 * bytes with it when it is sent.
 */
public abstract class Content implements Serializable {

	private static final long serialVersionUID = 1L;
	private RenditionType renditionType;
	private String format;
	protected byte[] bytes;

	public void setRenditionType(RenditionType renditionType) {
		this.renditionType = renditionType;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * The local file whose bytes are this content, or null when the content holds its bytes.
	 */
	protected String getLocalFile() {
		return null;
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		if (getLocalFile() != null) {
			bytes = Files.readAllBytes(Paths.get(getLocalFile()));
		}
		out.defaultWriteObject();
	}
}
