/*
 * Turns a tap on a holdings row, or any menu item of that row, into the redemption form's fund
 * code. The code is read from the reply the refresh handler stored.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * A tapped holding fills the redemption's code with that fund's code.
 */
class RedeemRowActionListener implements OnRowActionListener {
	private final LofFundRedeemActivity activity;

	RedeemRowActionListener(LofFundRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowOperate(int row) {
		// tradeRequest is null until the first reply arrives. A row outside 0 to rowCount-1 is
		// ignored, so a bad index never moves the cursor.
		if (activity.tradeRequest == null || row < 0 || row >= activity.tradeRequest.getRowCount()) {
			return;
		}
		// The cursor must be set first; getString reads the current row.
		activity.tradeRequest.setIndex(row);
		activity.stockCodeEdit.setText(activity.tradeRequest.getString("stock_code"));
	}

	@Override
	public void onMenuClick(TitleListAdapter itemAdapter, MenuItem item, int row, int colum) {
		onRowOperate(row);
	}
}
