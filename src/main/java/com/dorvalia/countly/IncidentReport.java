/*
 * Custom-event report tagged INCIDENT, holding the event id and a duration that trackEvent leaves
 * at 0.
 */
package com.dorvalia.countly;

public class IncidentReport extends CountlyReport {
	private String eventId;
	private long duration;

	protected IncidentReport() {
		super();
		setType("INCIDENT");
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
}
