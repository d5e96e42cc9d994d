/*
 * Runtime exception that holds a code and text built by StringFormatter, and whose getMessage puts
 * the code in brackets first.
 */
package com.wellebex.core.text;

public class FormatException extends RuntimeException {
	protected String code;
	protected String message;

	public FormatException(String code, Throwable cause, Object... messageParams) {
		super();
		this.code = code;
		this.message = StringFormatter.format(code, messageParams);
	}

	@Override
	public String getMessage() {
		return "[" + code + "] " + message;
	}
}
