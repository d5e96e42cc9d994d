/*
 * Holds the state an HTTP-style connection shares with its subclass: target address, host and
 * request url, callbacks keyed by request id, push subscribers keyed by topic, the socket streams,
 * and the per-response fields encodingFlag, requestId, encryptType and compressType that the
 * subclass's header parsing fills in. parseUrl turns a scheme-prefixed address into url and host,
 * putting onlineHost in place of the host part when one is set. The static server strings are
 * shared defaults, and url starts from httpServer before parseUrl overwrites it.
 */
package com.a.c.b.net;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractConnection {
	public static String dataServer = "10.0.0.172:9201";
	public static String httpServer = "10.0.0.172:80";
	public static String proxyServer = "10.0.0.172:8080";
	public static String backupServer = "10.0.0.200:80";
	public static String serverHost = "10.0.0.172";
	public static int serverPort = 80;

	protected String address, host, url;
	protected int port;
	protected String onlineHost;

	protected long lastActivity = 0;
	protected int timeout = 10000;
	/**
	 * Keyed by boxed request ids. It is written when a request is sent and cleared from the
	 * receive thread, hence the synchronized wrapper.
	 */
	protected Map callbacks = Collections.synchronizedMap(new HashMap());
	protected Map subscribers = Collections.synchronizedMap(new HashMap());
	private ByteArrayOutputStream bodyBuffer = new ByteArrayOutputStream();

	protected String errorLog = "";

	protected int contentLength = 0;
	private byte[] readBuffer = new byte[2048];
	private int readIndex = 0;
	protected HttpURLConnection httpConnection = null;
	protected DataInputStream input = null;

	protected boolean connected = false;

	protected DataOutputStream output = null;
	public byte encodingFlag = 1;
	/**
	 * -1 means the last response carried no ETag, and 0 marks a pushed message.
	 */
	public int requestId = -1;
	public byte encryptType = (byte) 0;
	public byte compressType = (byte) 0;

	byte[] pendingData = null;

	public AbstractConnection(String address, int port) {
		this.address = address;
		this.port = port;
		this.onlineHost = null;
	}

	public Map getSubscribers() {
		return subscribers;
	}

	public void setAddress(String address) {
		if (this.address == null || address == null || this.address.compareTo(address) != 0)
			this.address = address;
	}

	public void setSubscribers(Map subscribers) {
		this.subscribers = subscribers;
	}

	public Map getCallbacks() {
		return callbacks;
	}

	// splits the address into the request url and the host part
	public void parseUrl() {
		int i = address.indexOf("://");

		if (i == -1)
			return;
		int j = address.indexOf('/', i += 3);
		if (j != -1 && j <= i)
			return;

		this.url = httpServer;

		String s = address.substring(0, i);
		// With a path, only the http and socket schemes set url and host, and any other scheme
		// leaves url at httpServer.
		if (j != -1) {
			if (s.equals("http://")) {
				if (onlineHost != null) {
					url = new StringBuilder(String.valueOf(s)).append(onlineHost).append(address.substring(j))
							.toString();
				} else {
					url = address;
				}
				this.host = address.substring(i, j);
			} else if (s.equals("socket://")) {
				if (onlineHost != null) {
					url = new StringBuilder(String.valueOf(s)).append(onlineHost).toString();
				} else {
					url = new StringBuilder(String.valueOf(s)).append(address.substring(i, j)).toString();
				}
				this.host = address.substring(i, j);
			}
		} else {
			if (onlineHost != null) {
				url = new StringBuilder(String.valueOf(s)).append(onlineHost).toString();
			} else {
				url = new StringBuilder(String.valueOf(s)).append(address.substring(i)).toString();
			}

			if (s.equals("http://"))
				url += '/';
			this.host = address.substring(i);
		}
	}

}
