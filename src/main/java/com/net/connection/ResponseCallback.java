package com.net.connection;

/**
 * Told the status text, the reply and the received byte count of a ConnectionManager request.
 */
public interface ResponseCallback {
	void onMessage(int code, String message);

	void onResponse(int index, byte[] data, boolean error);

	void onBytesReceived(long bytes);
}
