package com.a.c.b.net;

import com.net.connection.client.callback.HeartbeatCallback;

/**
 * Runs every second: when the current connection has been quiet for the heartbeat timeout it
 * sends a heartbeat, and a connection found closed is handed to the listener to reconnect.
 */
class HeartbeatTask extends java.util.TimerTask {
	@Override
	public void run() {
		HttpSocketConnection c = HeartbeatManager.current;
		if (c == null || !HeartbeatManager.active) {
			return;
		}
		long now = System.currentTimeMillis();
		HeartbeatManager.elapsed = now - c.getLastActivity();
		HeartbeatManager.lastCheckTime = now;
		ConnectionHandler listener = HeartbeatManager.listener;
		if (c.getSocket() == null || !c.isConnected()) {
			if (listener != null && listener.handleConnection(c)) {
				HeartbeatManager.retryCount = 0;
			} else {
				HeartbeatManager.retryCount++;
			}
			return;
		}
		if (HeartbeatManager.elapsed >= HeartbeatManager.timeout) {
			boolean sent = c.sendMessage(new HeartbeatCallback());
			if (listener != null) {
				listener.handleResponse(sent ? 0 : 1, c);
			}
		}
	}
}
