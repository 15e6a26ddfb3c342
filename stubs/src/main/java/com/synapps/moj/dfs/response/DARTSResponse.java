package com.synapps.moj.dfs.response;

import java.io.Serializable;

/**
 * Stand-in for the DARTS service's answer: its code ("200" on success) and message.
 */
public class DARTSResponse implements Serializable {

	private static final long serialVersionUID = 1L;
	public String code;
	public String message;
}
