package com.wellebex.winner.application.hsactivity.quote.outerplate;

/**
 * Runnable posted to the UI thread after onResponse has filled the adapter. It redraws the list
 * and, once per restart, scrolls back to row 0.
 */
class OuterPlateRefresher implements Runnable {
	final OuterPlateActivity activity;

	OuterPlateRefresher(OuterPlateActivity noUserActivity) {
		activity = noUserActivity;
	}

	@Override
	public void run() {
		activity.adapter.notifyDataSetChanged();
		if (activity.restarting) {
			activity.restarting = false;
			activity.listView.scrollToRow(0);
		}
	}
}
