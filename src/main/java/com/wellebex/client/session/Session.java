package com.wellebex.client.session;

import com.wellebex.client.runtime.ParamMap;

public class Session {
	private int state;
	private String name;
	private ParamMap params;
	private byte[] data;
	public int sequenceNo;
	private StringBuffer log;
	private boolean closed;
	private boolean ready;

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
}
