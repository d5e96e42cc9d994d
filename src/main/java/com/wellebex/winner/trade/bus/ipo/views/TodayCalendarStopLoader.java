/*
 * Runnable that turns purchasing off in the calendar activity. It reaches the activity through the
 * same cast of the list view's activity field as the task that turns purchasing on.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;

class TodayCalendarStopLoader implements Runnable {
	final TodayCalendarListView calendarListView;

	TodayCalendarStopLoader(final TodayCalendarListView calendarListView) {
		this.calendarListView = calendarListView;
	}

	@Override
	public void run() {
		((IPOCalendarActivity) calendarListView.activity)
				.setPurchaseEnabled(false);
	}
}
