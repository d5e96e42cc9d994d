package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

/** A group title tapped (its tag the group's index): opens or closes the group and says so. */
class GroupClickListener implements View.OnClickListener {
	final MainQuoteExpandList list;

	GroupClickListener(MainQuoteExpandList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		if (!(v.getTag() instanceof Integer) || list.expandFlags == null) {
			return;
		}
		int group = (Integer) v.getTag();
		boolean expanded = !list.expandFlags[group];
		list.expandFlags[group] = expanded;
		if (expanded) {
			list.expandList.expandGroup(group);
		} else {
			list.expandList.collapseGroup(group);
		}
		if (list.expandListener != null) {
			list.expandListener.onGroupExpandChanged(group, expanded);
		}
	}
}
