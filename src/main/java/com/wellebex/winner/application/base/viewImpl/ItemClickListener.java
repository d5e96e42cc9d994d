/*
 * Forwards item clicks to the owning AbstractBaseHListView's onItemClicked; casting the parent to
 * ListView requires it to be one.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final AbstractBaseHListView owner;

	ItemClickListener(AbstractBaseHListView view) {
		this.owner = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.owner.onItemClicked((ListView) parent, view, position, id);
	}
}
