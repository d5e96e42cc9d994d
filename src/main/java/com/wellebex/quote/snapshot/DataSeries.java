package com.wellebex.quote.snapshot;

import java.util.Locale;

/**
 * A trend series: one row per point, with "time" (HHmm), "price", "avg_price" and "volume".
 * The current row is the point read; a reply without points reads the stock's quote columns.
 */
public class DataSeries extends QuoteBase {
	public DataSeries() {
	}

	public DataSeries(byte[] body) {
		super(body);
	}

	@Override
	public float getPrice() {
		return price("price", "49", "last_price");
	}

	public float getAveragePrice() {
		return price("avg_price");
	}

	@Override
	public long getVolume() {
		return number("volume", "50");
	}

	public long getShareVolume() {
		return getVolume();
	}

	/** The time of a point as "HH:mm", or "" when there is none. */
	public String getTimeText(int point) {
		int keep = getIndex();
		setIndex(point);
		String t = getString("time");
		setIndex(keep);
		if (t == null || t.length() == 0) {
			return "";
		}
		try {
			int hhmm = Integer.parseInt(t.trim());
			return String.format(Locale.US, "%02d:%02d", hhmm / 100, hhmm % 100);
		} catch (NumberFormatException e) {
			return t;
		}
	}

	/** The price of the last point. */
	@Override
	public float getLastPrice() {
		if (getRowCount() == 0) {
			return 0;
		}
		int keep = getIndex();
		setIndex(getRowCount() - 1);
		float p = getPrice();
		setIndex(keep);
		return p;
	}
}
