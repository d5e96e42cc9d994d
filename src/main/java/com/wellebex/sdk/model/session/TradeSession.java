package com.wellebex.sdk.model.session;

import com.wellebex.quote.model.time.TimeRange;

/**
 * A trading session in minutes of the day, from start to end: the quote's TimeRange under the name the chart uses.
 */
public class TradeSession extends TimeRange {
	public TradeSession(short start, short end) {
		super(start, end);
	}
}
