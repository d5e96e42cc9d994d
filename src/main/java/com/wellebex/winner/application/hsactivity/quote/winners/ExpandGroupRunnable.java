/*
 * Expands one group of the activity's list; parseData posts it to the handler once that group's
 * data is stored.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

class ExpandGroupRunnable implements Runnable {
	
	final WinnersListActivity activity;
	final int groupIndex;
	
	ExpandGroupRunnable(WinnersListActivity activity,
			int groupIndex) {
		this.activity = activity;
		this.groupIndex = groupIndex;
	}

	@Override
	public void run() {
		activity.listView.expandGroup(groupIndex);
	}
	
}
