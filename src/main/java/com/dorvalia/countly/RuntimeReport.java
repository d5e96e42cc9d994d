/*
 * App open and close report tagged RUNTIME. It carries the SIM operator, network type, tag, status
 * ("0" for open and "1" for close, from Countly's session calls), an extra field and the SDK
 * version string.
 */
package com.dorvalia.countly;

public class RuntimeReport extends CountlyReport {
	private String simOperator;
	private String networkType;
	private String eventTag;
	private String extra;
	private String status;
	private String sdkVersion;

	protected RuntimeReport() {
		super();
		setType("RUNTIME");
	}

	public void setSimOperator(String simOperator) {
		this.simOperator = simOperator;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public void setEventTag(String eventTag) {
		this.eventTag = eventTag;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
}
