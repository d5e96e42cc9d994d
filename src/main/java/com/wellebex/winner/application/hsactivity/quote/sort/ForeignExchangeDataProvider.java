/*
 * Maps a tab index to a market code and title through the activity's marketNames list and
 * subMarketCodes map, which the activity must fill before any tab is asked for.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import com.wellebex.winner.application.hsactivity.base.sort.SortDataProvider;

/** The foreign exchange tabs: a tab is a sub-market, sorted under its name. */
class ForeignExchangeDataProvider implements SortDataProvider {
	final ForeignExchangeSortActivity activity;

	ForeignExchangeDataProvider(ForeignExchangeSortActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getMarketType(int tabIndex) {
		Integer code = activity.subMarketCodes.get(activity.marketNames.get(tabIndex));
		// A name with no entry in subMarketCodes falls back to the activity's marketType.
		return code == null ? activity.marketType : code;
	}

	@Override
	public String getTitle(int tabIndex) {
		return activity.marketNames.get(tabIndex);
	}
}
