package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A tap on a row of the one-page stock list goes to the list view's onListItemClick.
 */
class ItemClickHandler implements AdapterView.OnItemClickListener {
	final AbstractSinglePageHListView owner;

	ItemClickHandler(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.onListItemClick((ListView) parent, view, position, id);
	}
}
