/*
 * Device snapshot report tagged CLIENT. Countly.sendDeviceInfo fills its channel, app version,
 * brand, model, OS version and resolution, then stores it as JSON through the inherited toJson.
 */
package com.dorvalia.countly;

public class ClientReport extends CountlyReport {
	private String channel;
	private String appVersion;
	private String brand;
	private String model;
	private String osVersion;
	private String resolution;

	protected ClientReport() {
		super();
		setType("CLIENT");
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}
}
