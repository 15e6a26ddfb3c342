package com.synapps.moj.dfs.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DARTS service's answer to getCases.
 */
public class GetCasesResponse extends DARTSResponse {

	private static final long serialVersionUID = 1L;
	private final List<Case> cases = new ArrayList<Case>();

	public List<Case> getCases() {
		return cases;
	}
}
