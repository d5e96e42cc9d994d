package com.net.connection;

/**
 * What a request sends (its payload, the query text) and where its sent byte count goes.
 */
public interface RequestSource {
	Object getPayload();

	void onBytesSent(long bytes);
}
