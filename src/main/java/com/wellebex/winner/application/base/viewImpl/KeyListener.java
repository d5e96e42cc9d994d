package com.wellebex.winner.application.base.viewImpl;

import android.view.KeyEvent;
import android.view.View;

/**
 * The key pad on the paged list: moving down from its last row loads the page after; moving up
 * from its first row loads the page before.
 */
class KeyListener implements View.OnKeyListener {
	final AbstractListView owner;

	KeyListener(AbstractListView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() != KeyEvent.ACTION_DOWN) {
			return false;
		}
		android.widget.ListView list = owner.getListView();
		if (list == null) {
			return false;
		}
		int position = list.getSelectedItemPosition();
		if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == list.getCount() - 1) {
			owner.onScrollPosition(0, position, owner.preloadCount, list.getCount());
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP && position == 0) {
			owner.onScrollPosition(0, 0, owner.preloadCount, list.getCount());
			return true;
		}
		return false;
	}
}
