package com.wellebex.quote.model.time;

/**
 * A trading session in minutes of the day, from start to end.
 */
public class TimeRange {
	private final short start;
	private final short end;

	public TimeRange(short start, short end) {
		this.start = start;
		this.end = end;
	}

	public short getStart() {
		return start;
	}

	public short getEnd() {
		return end;
	}
}
