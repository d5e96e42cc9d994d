package com.wellebex.quote.base.series;

import com.wellebex.quote.snapshot.QuoteSnapshot;

/**
 * One stock's data out of a quote push: its snapshot.
 */
public class SeriesData {
	private final QuoteSnapshot snapshot;

	public SeriesData(QuoteSnapshot snapshot) {
		this.snapshot = snapshot;
	}

	public QuoteSnapshot getSnapshot() {
		return snapshot;
	}
}
