package com.net.connection;

/**
 * Told the result of one request: its index, the reply bytes and whether it failed.
 */
public interface BaseListener {
	void onResult(int index, byte[] data, boolean error);
}
