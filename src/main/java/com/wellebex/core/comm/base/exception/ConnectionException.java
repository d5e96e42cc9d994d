package com.wellebex.core.comm.base.exception;

/**
 * A connection could not be started.
 */
public class ConnectionException extends Exception {
	public ConnectionException(String message) {
		super(message);
	}
}
