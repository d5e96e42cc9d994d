/*
 * Runnable that turns purchasing on in the calendar activity. It casts the list view's activity
 * field to IPOCalendarActivity, so run throws ClassCastException if that field holds any other
 * activity.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;

class TodayCalendarStartLoader implements Runnable {
	final TodayCalendarListView calendarListView;

	TodayCalendarStartLoader(final TodayCalendarListView calendarListView) {
		this.calendarListView = calendarListView;
	}

	@Override
	public void run() {
		((IPOCalendarActivity) calendarListView.activity)
				.setPurchaseEnabled(true);
	}
}
