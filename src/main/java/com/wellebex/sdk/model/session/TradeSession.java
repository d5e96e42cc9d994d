package com.wellebex.sdk.model.session;

/**
 * A trading session in minutes of the day, from start to end.
 */
public class TradeSession {
	private final short start;
	private final short end;

	public TradeSession(short start, short end) {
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
