package com.wellebex.winner.application.hsactivity.base.sort;

/**
 * What a market tab of a sorted list shows: its market and its title.
 */
public interface SortDataProvider {
	int getMarketType(int tabIndex);

	String getTitle(int tabIndex);
}
