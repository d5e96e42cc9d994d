package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.ItemEditListener;

/**
 * A dragged index was let go: the list shows the new order, which the screen saves when it
 * closes.
 */
class EditListener implements ItemEditListener {
	final IndexWidgetSetting activity;

	EditListener(IndexWidgetSetting activity) {
		this.activity = activity;
	}

	@Override
	public void onItemEdit(int from, int to) {
		activity.selectedIndex = to;
		activity.stockAdapter.notifyDataSetChanged();
	}
}
