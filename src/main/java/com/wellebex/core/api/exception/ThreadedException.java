/*
 * Formatted runtime exception that appends the name of the thread that constructs it.
 */
package com.wellebex.core.api.exception;

import com.wellebex.core.text.FormatException;

public class ThreadedException extends FormatException {

	private String threadName;

	public ThreadedException(String pattern, Object... parameters) {
		super(pattern, null, parameters);

		threadName = Thread.currentThread().getName();
		// For pattern E1 with parameter x on thread main, getMessage returns "[E1] E1 x - [main]".
		this.message = new StringBuffer().append(this.message).append(" - [")
				.append(threadName).append("]").toString();
	}

}
