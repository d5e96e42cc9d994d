/*
 * Connects the list view's code-changed callback to the detail activity: each chosen code triggers
 * a detail quote request for it, and the quote list passed along is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;
import com.wellebex.winner.application.hsactivity.trade.items.OnCodeChangedListener;

import java.util.List;

class CodeSelectCallback implements OnCodeChangedListener {

	final StockOptionDetailListActivity activity;

	CodeSelectCallback(StockOptionDetailListActivity context) {
		activity = context;
	}

	@Override
	public void onCodeChanged(String code, List<QuoteItem> list) {
		activity.requestDetailData(code);
	}

}
