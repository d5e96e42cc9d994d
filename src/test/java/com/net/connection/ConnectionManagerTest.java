/*
 * Checks ConnectionManager against a loopback HTTP server that answers "ok" with an ETag header.
 * The manager is given the host through setAddress and the port through setFlag. After send, the
 * ResponseCallback must have received the body, with no error flagged.
 */
package com.net.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class ConnectionManagerTest {
	private byte[] reply;
	/**
	 * This starts true, so if onResponse is never called the test fails at assertFalse.
	 */
	private boolean replyError = true;

	@Test
	public void aSendReachesTheServerAndHandsBackItsReply() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.getResponseHeaders().set("ETag", "0,2,0,0");
			// 2 is the byte length of "ok".
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
		try {
			ConnectionManager manager = new ConnectionManager();
			manager.setAddress("127.0.0.1");
			manager.setFlag(server.getAddress().getPort());
			manager.send(1, new RequestSource() {
				public Object getPayload() {
					return "funcno=1";
				}

				public void onBytesSent(long bytes) {
				}
			}, new ResponseCallback() {
				public void onMessage(int code, String message) {
				}

				public void onResponse(int index, byte[] data, boolean error) {
					reply = data;
					replyError = error;
				}

				public void onBytesReceived(long bytes) {
				}
			});
		} finally {
			server.stop(0);
		}
		// These checks run after the server has stopped, so they pass only if onResponse ran
		// before this point.
		assertFalse(replyError);
		assertEquals("ok", new String(reply, StandardCharsets.UTF_8));
	}
}
