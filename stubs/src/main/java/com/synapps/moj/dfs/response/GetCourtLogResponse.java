package com.synapps.moj.dfs.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DARTS service's answer to getCourtLog.
 */
public class GetCourtLogResponse extends DARTSResponse {

	private static final long serialVersionUID = 1L;
	private final List<CourtLogEntry> entries = new ArrayList<CourtLogEntry>();

	public List<CourtLogEntry> getEntries() {
		return entries;
	}
}
