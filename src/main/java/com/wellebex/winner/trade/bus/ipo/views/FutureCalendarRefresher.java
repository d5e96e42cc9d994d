/*
 * Runnable that makes the owning list view's adapter redraw its rows by signalling that its data
 * set changed.
 */
package com.wellebex.winner.trade.bus.ipo.views;

class FutureCalendarRefresher implements Runnable {
	final FutureCalendarListView listView;

	FutureCalendarRefresher(final FutureCalendarListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.adapter.notifyDataSetChanged();
	}
}
