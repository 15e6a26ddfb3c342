package com.synapps.moj.dfs.response;

/**
 * Stand-in for the DARTS service's answer to registerNode.
 */
public class RegisterNodeResponse extends DARTSResponse {

	private static final long serialVersionUID = 1L;
	public String node_id;
}
