package com.synapps.moj.dfs.response;

import java.io.Serializable;

/**
 * Stand-in for the DARTS service's court log entry: its time as sent and its text.
 */
public class CourtLogEntry implements Serializable {

	private static final long serialVersionUID = 1L;
	public String Y;
	public String M;
	public String D;
	public String H;
	public String MIN;
	public String S;
	public String value;
}
