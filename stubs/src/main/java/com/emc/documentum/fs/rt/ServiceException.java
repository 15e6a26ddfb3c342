package com.emc.documentum.fs.rt;

/**
 * Stand-in for the DFS runtime's ServiceException: a remote service call that failed.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message, Throwable cause) {
		super(message, cause);
	}
}
