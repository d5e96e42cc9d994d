package com.wellebex.sdk.model.time;

/**
 * A K-line time point: its date value (yyyyMMdd, or yyyyMMddHHmm for minute periods) and period.
 */
public class TimeItem {
	private final long value;
	private final int period;

	public TimeItem(long value, int period) {
		this.value = value;
		this.period = period;
	}

	public long getTime() {
		return value;
	}

	public int getPeriod() {
		return period;
	}
}
