/*
 * ThreadedException subtype whose message also names the thread that created it.
 */
package com.wellebex.core.api.exception;

public class SubscribeException extends ThreadedException {

	public SubscribeException(String pattern, Object... parameters) {
		super(pattern, parameters);

	}

}
