package com.wellebex.winner.application.base.viewImpl;

import android.view.View;

/**
 * A column title tap on a freshly built header: the list is sorted by that column (see
 * SortClickListener) and asked for again, as loadSortedPage asks: the quote request, whose reply
 * the list shows, and the sort request that refreshes it.
 */
class HeaderSortListener implements View.OnClickListener {
	final AbstractSinglePageHListView owner;

	HeaderSortListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (SortClickListener.applySort(owner, v)) {
			owner.sendQuoteRequest();
			owner.requestData();
		}
	}
}
