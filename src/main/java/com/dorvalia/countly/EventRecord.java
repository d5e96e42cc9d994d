/*
 * One queued row of the SQLite event table: the report JSON, a count and a time in ms. EventStore
 * writes it with toContentValues and rebuilds it from a cursor in queryEvents.
 */
package com.dorvalia.countly;

import android.content.ContentValues;

public class EventRecord {

	/**
	 * Assigned by SQLite and set only on records read back; the service uses it to delete sent
	 * rows.
	 */
	private Long id;

	private String event;
	private Integer count;
	private Long time;

	protected EventRecord() {
	}

	protected EventRecord(Long time) {
		count = 0;
		this.time = time;
	}

	public Long getId() {
		return id;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getEvent() {
		return event;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public Integer getCount() {
		return count;
	}

	public Long getTime() {
		return time;
	}

	/**
	 * id is left out so that the autoincrement column assigns it.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();

		values.put("event", getEvent());
		values.put("count", getCount());
		values.put("time", getTime());

		return values;
	}

}
