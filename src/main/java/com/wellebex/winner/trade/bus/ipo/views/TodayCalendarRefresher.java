/*
 * Runnable that makes the today calendar list view's adapter redraw its rows by signalling that
 * its data set changed.
 */
package com.wellebex.winner.trade.bus.ipo.views;

class TodayCalendarRefresher implements Runnable {
	final TodayCalendarListView calendarListView;

	TodayCalendarRefresher(final TodayCalendarListView calendarListView) {
		this.calendarListView = calendarListView;
	}

	@Override
	public void run() {
		calendarListView.adapter.notifyDataSetChanged();
	}
}
