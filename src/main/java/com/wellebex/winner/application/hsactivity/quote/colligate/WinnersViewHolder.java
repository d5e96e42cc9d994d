package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

/** The text views of the winners list page of {@link ColligateStockInfoView}. */
class WinnersViewHolder {
	final ColligateStockInfoView view;
	TextView netBalanceText;
	TextView netRateText;
	TextView tradingDateText;
	TextView nameText;
	final Row[] buyRows = new Row[5];
	final Row[] saleRows = new Row[5];

	WinnersViewHolder(ColligateStockInfoView view) {
		this.view = view;
		for (int i = 0; i < 5; i++) {
			buyRows[i] = new Row();
			saleRows[i] = new Row();
		}
	}

	/** One department row: its share of the turnover, its balance and its name. */
	static class Row {
		TextView rateText;
		TextView balanceText;
		TextView departmentText;
	}
}
