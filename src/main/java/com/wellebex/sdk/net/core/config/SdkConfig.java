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

	/** Milliseconds a request waits for its reply. */
	public int getTimeout() {
		return timeout;
	}

	/** Seconds, as the config's network_timeout gives them; a value of 0 or less keeps the default. */
	public void setTimeout(int seconds) {
		if (seconds > 0) {
			this.timeout = seconds * 1000;
		}
	}

	/** Milliseconds between two heartbeats. */
	public long getIntervalTime() {
		return intervalTime;
	}

	/** Seconds, as the config's cmp_interval_time gives them; a value of 0 or less keeps the default. */
	public void setIntervalTime(long seconds) {
		if (seconds > 0) {
			this.intervalTime = seconds * 1000;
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
