/*
 * The tapped row's position indexes both searchItems, for the code, and resultItems, for the
 * detail. ResponseHandler fills the two in the same order from one reply.
 */
package com.wellebex.winner.application.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a search result takes that stock.
 */
class ListItemListener implements AdapterView.OnItemClickListener {
	final MySoftKeyBoard keyboard;

	ListItemListener(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only resultItems is bounds-checked; searchItems has the same length because both are
		// built in one loop.
		if (keyboard.resultItems != null && position >= 0 && position < keyboard.resultItems.size()) {
			keyboard.onSearchResult(keyboard.searchItems[position].stock.getCode(), keyboard.resultItems.get(position));
		}
	}
}
