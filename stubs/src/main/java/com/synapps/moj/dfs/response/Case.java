package com.synapps.moj.dfs.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the DARTS service's case: its number and the names of its participants.
 */
public class Case implements Serializable {

	private static final long serialVersionUID = 1L;
	public String case_number;
	private final List<String> defendants = new ArrayList<String>();
	private final List<String> judges = new ArrayList<String>();
	private final List<String> prosecutors = new ArrayList<String>();
	private final List<String> defenders = new ArrayList<String>();

	public List<String> getDefendants() {
		return defendants;
	}

	public List<String> getJudges() {
		return judges;
	}

	public List<String> getProsecutors() {
		return prosecutors;
	}

	public List<String> getDefenders() {
		return defenders;
	}
}
