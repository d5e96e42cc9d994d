package com.wellebex.quote.snapshot;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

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

	/** The day as milliseconds since the epoch, 0 when unknown. */
	public long getTimestamp() {
		String d = getDateText();
		if (d == null) {
			return 0;
		}
		try {
			return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(d.trim()).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
