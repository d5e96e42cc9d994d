package com.net.connection.client.callback;

/**
 * The heartbeat of the HTTP message connection: sent without a request number, its failure kept
 * for the heartbeat task.
 */
public class HeartbeatCallback extends Callback {
	private String lastError;

	@Override
	public String getUrl() {
		return "tc_heartbeat=1";
	}

	@Override
	public void onError(int code, String message) {
		lastError = message;
	}

	public String getLastError() {
		return lastError;
	}
}
