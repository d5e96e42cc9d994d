package com.wellebex.winner.application.hsactivity.home.components;

import java.util.Collections;

import com.wellebex.winner.application.widget.ItemChangeListener;

/**
 * A dragged index passed another: the two change places in the list (and in the codes asked
 * for).
 */
class IndexItemChangeListener implements ItemChangeListener {
	final IndexWidgetSetting activity;

	IndexItemChangeListener(IndexWidgetSetting activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChange(int from, int to) {
		if (from < 0 || to < 0 || from >= activity.stocks.size() || to >= activity.stocks.size()) {
			return;
		}
		Collections.swap(activity.stocks, from, to);
		activity.stockAdapter.notifyDataSetChanged();
	}
}
