package com.net.connection.client.callback;

/**
 * A request of the HTTP message connection: the query it sends, and where a failure is told.
 */
public abstract class Callback {
	public abstract String getUrl();

	public abstract void onError(int code, String message);
}
