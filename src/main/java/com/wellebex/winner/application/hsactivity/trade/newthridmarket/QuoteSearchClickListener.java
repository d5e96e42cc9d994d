package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

/**
 * The quote query's buttons: query lists the quotes of the typed code, refresh lists them all.
 */
class QuoteSearchClickListener implements View.OnClickListener {
	final NewthridmarketQuoteQueryActivity activity;

	QuoteSearchClickListener(NewthridmarketQuoteQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.query) {
			activity.queryCode = activity.stockCodeInput.getText().toString().trim();
		} else {
			activity.queryCode = "";
			activity.stockCodeInput.setText("");
		}
		activity.showProgressDialog();
		activity.queryData();
	}
}
