/*
 * Runs on its own thread, calling receiveAndDispatch until the socket or the connected flag shows
 * the connection is down, then closes the socket and zeroes lastActivity.
 */
package com.a.c.b.net;

import com.net.connection.client.callback.Callback;
import com.net.connection.debug.DebugLog;

class ReceiveLoop implements Runnable {
	final HttpSocketConnection connection;

	ReceiveLoop(HttpSocketConnection conn) {
		this.connection = conn;
	}

	@Override
	public void run() {
		do {
			DebugLog.log("正在监听" + connection.isConnected());
			try {
				connection.receiveAndDispatch();
			} catch (Exception e) {

				DebugLog.log("监听发生错误！");
				e.printStackTrace();
				// A failed cycle reports code 2 with the accumulated errorLog to the callback of
				// the current requestId and removes it. lastActivity is zeroed.
				Callback handler = (Callback) connection.callbacks
						.get(connection.requestId);

				if (handler != null) {
					handler.onError(2,
							"接收数据失败(" + connection.errorLog + ")");
					connection.callbacks.remove(connection.requestId);
				}
				DebugLog.log("网络可能断开了");
				connection.lastActivity = 0;
			}
		} while (connection.isConnected() && connection.connected);

		connection.closeSocket();
		connection.lastActivity = 0;
		DebugLog.log("正在监听2");
	}

}
