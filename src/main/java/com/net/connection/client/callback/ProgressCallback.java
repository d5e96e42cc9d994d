package com.net.connection.client.callback;

/**
 * A request that counts the bytes it sent and received.
 */
public abstract class ProgressCallback extends ResultCallback {
	private long sentBytes;
	private long receivedBytes;

	public void addSentBytes(long bytes) {
		sentBytes += bytes;
	}

	public void addReceivedBytes(long bytes) {
		receivedBytes += bytes;
	}

	public long getSentBytes() {
		return sentBytes;
	}

	public long getReceivedBytes() {
		return receivedBytes;
	}
}
