/*
 * Handles the operate button: it splits the tag into row and column and calls onMenuClick with a
 * null MenuItem.
 */
package com.wellebex.winner.trade.views.listview;

import android.view.View;

class OperateClickListener implements View.OnClickListener {
	final TitleListAdapter adapter;

	OperateClickListener(TitleListAdapter a) {
		adapter = a;
	}

	@Override
	public void onClick(View v) {
		int tag = (int) (v.getTag());

		// getView tags this button position*10, so column is 0 here.
		int row = tag / 10;
		int column = tag % 10;

		final TradeItem item = adapter.items.get(row);
		if (adapter.itemListener != null) {
			adapter.itemListener.onMenuClick(adapter, null, row, column);
		}
	}
}
