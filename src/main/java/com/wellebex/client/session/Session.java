/*
 * Plain holder for one request's state: a dotted name and a parameter map and data array that
 * Route compares. It also keeps a counter, a log buffer, and flags for ready, closed, replace-all
 * and init-required. Fields the constructor leaves unset start at Java defaults, and condition
 * starts empty.
 */
package com.wellebex.client.session;

import com.wellebex.client.runtime.ParamMap;

public class Session {
	private int state;
	private String name;
	private ParamMap params;
	private byte[] data;
	/**
	 * Public, so callers can change it directly; getCount reads the same value.
	 */
	public int sequenceNo;
	private StringBuffer log;
	private boolean closed;
	private boolean ready;
	private int topicNo;
	private int sendInterval;
	private String condition = "";
	private boolean replaceAll;
	private boolean initRequired;

	public Session() {
		state = 0;
		name = null;
		params = new ParamMap();
		data = null;
		sequenceNo = 0;
		log = new StringBuffer();
		closed = false;
		ready = false;
	}

	public int getState() {
		return this.state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void putParam(String key, String value) {
		params.put(key, value);
	}

	public void setReady(boolean flag) {
		this.ready = flag;
	}

	public String getName() {
		return this.name;
	}

	public void setClosed(boolean flag) {
		this.closed = flag;
	}

	/**
	 * Returns the stored array itself, so changes to it alter what Route.matches and getExtraData
	 * see.
	 */
	public byte[] getData() {
		return this.data;
	}

	public ParamMap getParams() {
		return this.params;
	}

	public String getLog() {
		return this.log.toString();
	}

	public boolean isReady() {
		return this.ready;
	}

	public boolean isClosed() {
		return this.closed;
	}

	public int getCount() {
		return this.sequenceNo;
	}

	public int getTopicNo() {
		return this.topicNo;
	}

	public void setTopicNo(int topicNo) {
		this.topicNo = topicNo;
	}

	/** The request's extra data as text, or null. */
	public String getExtraData() {
		return this.data == null ? null : new String(this.data, java.nio.charset.StandardCharsets.UTF_8);
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public int getSendInterval() {
		return this.sendInterval;
	}

	public void setSendInterval(int sendInterval) {
		this.sendInterval = sendInterval;
	}

	public String getCondition() {
		return this.condition;
	}

	public void setCondition(String condition) {
		// A null argument is stored as an empty string, so getCondition never returns null, like
		// the initial value.
		this.condition = condition == null ? "" : condition;
	}

	public boolean isReplaceAll() {
		return this.replaceAll;
	}

	public void setReplaceAll(boolean replaceAll) {
		this.replaceAll = replaceAll;
	}

	public boolean isInitRequired() {
		return this.initRequired;
	}

	public void setInitRequired(boolean initRequired) {
		this.initRequired = initRequired;
	}
}
