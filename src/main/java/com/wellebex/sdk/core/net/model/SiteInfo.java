package com.wellebex.sdk.core.net.model;

import com.wellebex.core.comm.model.site.Site;

/**
 * A site as the site lists show it, with what a client needs to log on to it: timeout,
 * credential and token.
 */
public class SiteInfo extends Site {
	private boolean ssl;
	private int timeout;
	private String credential;
	private String token;
	private String localIp;
	private String deviceId;

	public SiteInfo(String config) {
		super(config);
	}

	/** A site given as "host:port", reached over ssl or not. */
	public SiteInfo(String address, boolean ssl) {
		super(address);
		this.ssl = ssl;
	}

	public boolean isSsl() {
		return ssl;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public String getCredential() {
		return credential;
	}

	public void setCredential(String credential) {
		this.credential = credential;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLocalIp() {
		return localIp;
	}

	public void setLocalIp(String localIp) {
		this.localIp = localIp;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
