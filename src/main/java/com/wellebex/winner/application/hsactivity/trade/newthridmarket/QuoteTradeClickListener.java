package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * A quote row's trade button (its row is the view's tag): that quote opens in the matching
 * agreement order page.
 */
class QuoteTradeClickListener implements View.OnClickListener {
	final NewthridmarketQuoteQueryActivity activity;

	QuoteTradeClickListener(NewthridmarketQuoteQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int position = ((DataSetTableView) v.getTag()).getIndex();
		activity.datasetIndex = position;
		activity.currentPage.setIndex(position);
		activity.configurePaging();
	}
}
