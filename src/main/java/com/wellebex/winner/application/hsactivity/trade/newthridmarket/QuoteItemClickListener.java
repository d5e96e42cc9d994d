/*
 * Copies the tapped quote row into the order form's code and price fields, then closes the quote
 * dialog; with no quote record loaded only the dialog closes, and a menu click on a row behaves as
 * a row tap.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * A tapped quote of the quote list fills the order's code and price, and the list closes.
 */
class QuoteItemClickListener implements OnRowActionListener {
	final NewthridmarketConfirmBuySellActivity activity;

	QuoteItemClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRowOperate(int row) {
		if (activity.quoteRecord != null) {
			// The cursor is moved to the tapped row first, because the getString calls that follow
			// read the row it points at.
			activity.quoteRecord.setIndex(row);
			activity.stockCodeEdit.setText(activity.quoteRecord.getString("stock_code"));
			activity.priceEdit.setText(activity.quoteRecord.getString("entrust_price"));
		}
		if (activity.quoteDialog != null) {
			activity.quoteDialog.dismiss();
		}
	}

	@Override
	public void onMenuClick(TitleListAdapter itemAdapter, MenuItem item, int row, int colum) {
		onRowOperate(row);
	}
}
