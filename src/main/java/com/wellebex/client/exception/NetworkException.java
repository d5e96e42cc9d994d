package com.wellebex.client.exception;

public class NetworkException extends Exception {

	public NetworkException(java.lang.String s) {
		super(s);
	}
}
