/*
 * Catches clicks on group headers so that a group with no data yet starts a load instead of
 * expanding empty.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements
		ExpandableListView.OnGroupClickListener {
	final WinnersListActivity activity;

	GroupClickListener(WinnersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(final ExpandableListView parent, final View v,
			int groupPosition, final long id) {
		if (!activity.dataMap.containsKey(groupPosition)) {
			activity.loadHeroInfo(groupPosition);
			// Returning true consumes the click; ExpandGroupRunnable expands the group later, once
			// its data is stored.
			return true;
		}
		// The data is already present, so false lets the list toggle the group normally.
		return false;
	}
}
