package com.wellebex.quote.snapshot;

/**
 * A past day's trend of a stock (function 772): its "date" (yyyyMMdd) and points.
 */
public class HistorySeries extends DataSeries {
	public static final int FUNCTION_ID = 772;

	public HistorySeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public HistorySeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public String getDateText() {
		return getString("date");
	}

	/** The day as the number yyyyMMdd (the history dialog shows it), 0 when unknown. */
	public long getTimestamp() {
		String d = getDateText();
		try {
			return d == null ? 0 : Long.parseLong(d.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
