package com.wellebex.core.comm.base.exception;

/**
 * A connection could not be opened or used.
 */
public class ConnectionException extends Exception {
	public ConnectionException(String message) {
		super(message);
	}

	public ConnectionException(String message, Throwable cause) {
		super(message, cause);
	}
}
