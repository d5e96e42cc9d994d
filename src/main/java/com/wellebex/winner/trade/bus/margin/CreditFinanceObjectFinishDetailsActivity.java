/*
 * Date-ranged list screen that queries finished credit records through CreditFinishRequest. On
 * create it sets the layout and menu id, reads the rzwlj intent flag, runs the base setup, then
 * sets the function id and hides the date input unless the margin_moneydebit_detail config is 1.
 * Each query sends the begin and end dates only when that config is 1. The query flag is "0" when
 * the intent flag is set and "1" otherwise.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.common.biz.base.margin.CreditFinishRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 2.1.9.2.5 融资标的已完成
 */
public class CreditFinanceObjectFinishDetailsActivity extends
		TradeWithDateActivity {
	private boolean repayMode = false;

	private void hideDateInput() {
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	/**
	 * Only a config value of 1 enables the dates. 0 and every other value, such as 2 or -1, give
	 * false.
	 */
	private boolean isDebitEnabled() {
		boolean enabled = false;
		final int siteEnbaled = AppCore.getInstance().getConfigManager()
				.getInt("margin_moneydebit_detail");
		switch (siteEnbaled) {
		case 1:
			enabled = true;
			break;
		case 0:
			enabled = false;
			break;
		}
		return enabled;
	}

	@Override
	public void onWellebexCreate(final Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// A missing extra defaults to false, which gives query flag "1" in sendQuery.
		repayMode = getIntent().getBooleanExtra("rzwlj", false);
		menuId = "1-21-9-2-5";
		super.onWellebexCreate(savedInstanceState);
		// The function id is assigned after the base create has run, while layout and menu id are
		// set before it.
		functionId = 720;
		if (!isDebitEnabled()) {
			hideDateInput();
		}
	}

	@Override
	protected boolean sendQuery() {
		// The progress dialog is shown before the request is built, and the reply comes back
		// through the inherited handler.
		showProgressDialog();
		final String beginDate = startDateView.getText().toString();
		final String endDate = endDateView.getText().toString();
		final CreditFinishRequest request = new CreditFinishRequest();
		// The config is read again on every query rather than cached. With it off, the request
		// carries no dates even though the date views are still read.
		if (isDebitEnabled()) {
			request.setBeginDate(beginDate);
			request.setEndDate(endDate);
		}
		if (repayMode) {
			request.setQueryFlag("0");
		} else {
			request.setQueryFlag("1");
		}
		TradeRequests.sendCreditFinishQuery(request, handler);
		return true;
	}
}
