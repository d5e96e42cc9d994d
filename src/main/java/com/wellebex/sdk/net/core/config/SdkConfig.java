package com.wellebex.sdk.net.core.config;

import android.content.Context;

/**
 * The settings the app hands to its network layer at start: request timeout, heartbeat interval,
 * product code, version and device id, and the debug switch.
 */
public class SdkConfig {
	private static final SdkConfig instance = new SdkConfig();

	private Context context;
	private boolean debug;
	private int timeout = 15000;
	private long intervalTime = 30000;
	private String productCode = "";
	private String version = "";
	private String deviceId = "";

	public static SdkConfig getInstance() {
		return instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	/** Milliseconds a request waits for its reply; a value of 0 or less keeps the default. */
	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		if (timeout > 0) {
			this.timeout = timeout;
		}
	}

	/** Milliseconds between two heartbeats; a value of 0 or less keeps the default. */
	public long getIntervalTime() {
		return intervalTime;
	}

	public void setIntervalTime(long intervalTime) {
		if (intervalTime > 0) {
			this.intervalTime = intervalTime;
		}
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
