/*
 * Receives the start and end date text once TradeDateSearchView accepts a range.
 */
package com.wellebex.winner.trade.views;

public abstract interface DateRangeCallback {
	public abstract void onDateRangeSet(String startDate, String endDate);
}
