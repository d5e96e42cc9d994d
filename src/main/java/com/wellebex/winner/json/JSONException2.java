package com.wellebex.winner.json;

/**
 * The JSONException the message and login code catch by this name.
 */
public class JSONException2 extends JSONException {

	private static final long serialVersionUID = 1L;

	public JSONException2(String message) {
		super(message);
	}

	public JSONException2(Throwable cause) {
		super(cause);
	}
}
