package com.wellebex.winner.model;

/**
 * A server of the site list: its address and port, and whether the list marks it connected
 * (the preferred, default one).
 */
public class ServerAddress {

	private final String ip;
	private final int port;
	private final boolean connected;
	private String secondHost;

	public ServerAddress(String ip, int port, boolean connected) {
		this.ip = ip;
		this.port = port;
		this.connected = connected;
	}

	public String getIp() {
		return ip;
	}

	public String getHost() {
		return ip;
	}

	/** The second address of the pair, the same host when none is set. */
	public String getSecondHost() {
		return secondHost != null ? secondHost : ip;
	}

	public void setSecondHost(String secondHost) {
		this.secondHost = secondHost;
	}

	public int getPort() {
		return port;
	}

	public boolean isDefault() {
		return connected;
	}

	public boolean isPreferred() {
		return connected;
	}

	@Override
	public String toString() {
		return ip + ":" + port;
	}
}
