package com.wellebex.winner.application.base.viewImpl;

import android.view.View;

/**
 * A column title tap on a list built by refreshList: the list is sorted by that column (see
 * SortClickListener) and refreshed with a request at once.
 */
class RefreshSortClickListener implements View.OnClickListener {
	final AbstractSinglePageHListView owner;

	RefreshSortClickListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (SortClickListener.applySort(owner, v)) {
			owner.refreshList(true);
		}
	}
}
