package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * A tapped quote of the quote list (its row is the view's tag) fills the order's code and price,
 * and the list closes.
 */
class QuoteItemClickListener implements View.OnClickListener {
	final NewthridmarketConfirmBuySellActivity activity;

	QuoteItemClickListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.quoteRecord != null && v.getTag() instanceof Integer) {
			activity.quoteRecord.setIndex((Integer) v.getTag());
			activity.stockCodeEdit.setText(activity.quoteRecord.getString("stock_code"));
			activity.priceEdit.setText(activity.quoteRecord.getString("entrust_price"));
		}
		if (activity.quoteDialog != null) {
			activity.quoteDialog.dismiss();
		}
	}
}
