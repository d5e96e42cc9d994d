package com.wellebex.client.exception;

public class BusinessException extends Exception {

	public BusinessException(java.lang.String s) {
		super(s);
	}

	public String getErrorText() {
		return super.getMessage();
	}
}
