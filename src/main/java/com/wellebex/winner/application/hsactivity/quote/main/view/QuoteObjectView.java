package com.wellebex.winner.application.hsactivity.quote.main.view;

/** Told to bring the chart forward once new K-line data has been applied. */
public interface QuoteObjectView {
	void refresh();
}
