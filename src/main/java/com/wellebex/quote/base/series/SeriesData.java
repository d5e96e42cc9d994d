package com.wellebex.quote.base.series;

import com.wellebex.base.model.series.QuoteSeries;
import com.wellebex.quote.snapshot.QuoteSnapshot;

/**
 * One stock's data out of a quote push: its snapshot, also read as a one-row series.
 */
public class SeriesData extends QuoteSeries {
	private final QuoteSnapshot snapshot;

	public SeriesData(QuoteSnapshot snapshot) {
		this.snapshot = snapshot;
		for (int c = 0; c < snapshot.getColumnCount(); c++) {
			setField(snapshot.getColumnName(c), snapshot.getString(c));
		}
	}

	public QuoteSnapshot getSnapshot() {
		return snapshot;
	}
}
