/*
 * Base of all queued reports. It holds the common fields (type tag, app key, device, session, uid,
 * segmentation and timestamp) plus toJson, which Gson-serializes the object together with its
 * subclass fields.
 */
package com.dorvalia.countly;

import java.util.Map;

public class CountlyReport {
	private String appKey = "";
	private String type;
	private Map segmentation;
	private Long timestamp;
	private String deviceId;
	private String sessionId;
	private String uid;

	public String getAppKey() {
		return appKey;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setSegmentation(Map segmentation) {
		this.segmentation = segmentation;
	}

	protected CountlyReport() {

	}

	/**
	 * Makes a new Gson on each call. Null fields, such as an unset uid, are left out, and
	 * segmentation is written as a JSON object.
	 */
	public String toJson() {
		return new com.google.gson.Gson().toJson(this);
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
