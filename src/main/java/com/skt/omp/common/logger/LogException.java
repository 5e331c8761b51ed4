/*
 * Checked exception for logging failures, created with or without a message; it adds no state
 * beyond Exception.
 */
package com.skt.omp.common.logger;

public class LogException extends Exception {
    /** identifier field */
    private static final long serialVersionUID = 4480002009102866055L;

	/**
	 * Constructor.
	 */
	public LogException() {
		super();
	}

	/**
	 * Constructor.
	 * @param message
	 */
	public LogException(String message) {
		super(message);
	}

}
