/*
 * Forwards item clicks to the owning AbstractListView's onItemClick2; casting the parent to
 * ListView requires it to be one.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
	final AbstractListView owner;

	ListItemClickListener(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.owner.onItemClick2((ListView) parent, view, position, id);
	}
}
