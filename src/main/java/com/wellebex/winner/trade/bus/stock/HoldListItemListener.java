/*
 * Row action listener for the holdings list: row operations are ignored, and a menu click stores
 * the clicked column in the page's tabIndex first, so the value is already set when onMenuSelected
 * runs with that row and column.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class HoldListItemListener implements OnRowActionListener {
	final TradeStockHoldPage page;

	HoldListItemListener(final TradeStockHoldPage page) {
		this.page = page;
	}

	@Override
	public void onRowOperate(int op) {
	}

	@Override
	public void onMenuClick(TitleListAdapter adapter, MenuItem item, int row,
			int column) {
		page.tabIndex = column;
		page.onMenuSelected(row, column);
	}
}
