/*
 * Date-ranged list screen for finished records, built like the finance variant but with
 * DateRangeQueryRequest, the rqwlj intent flag and the margin_stockdebit_detail config key. It
 * hides the date input unless that config is 1, and each query sends dates only when it is 1. The
 * query flag is "0" when the intent flag is set and "1" otherwise.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.trade.request.DateRangeQueryRequest;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;

/**
 * 2.1.9.3.5 融券标的已完成
 */
public class CreditStocksObjectFinishDetailsActivity extends
		TradeWithDateActivity {
	private boolean repayMode = false;

	private void hideDateInput() {
		((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
	}

	/**
	 * Only 1 enables the date range; 0 and any other number disable it.
	 */
	private boolean isDebitEnabled() {
		boolean enabled = false;
		final int siteEnbaled = AppCore.getInstance().getConfigManager()
				.getInt("margin_stockdebit_detail");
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
		// A missing extra defaults to false, which gives query flag "1".
		repayMode = getIntent().getBooleanExtra("rqwlj", false);
		menuId = "1-21-9-3-5";
		super.onWellebexCreate(savedInstanceState);
		// The function id is assigned after the base create, as in the finance variant.
		functionId = 706;
		if (!isDebitEnabled()) {
			hideDateInput();
		}
	}

	@Override
	protected boolean sendQuery() {
		showProgressDialog();
		final String beginDate = startDateView.getText().toString();
		final String endDate = endDateView.getText().toString();
		final DateRangeQueryRequest request = new DateRangeQueryRequest();
		if (isDebitEnabled()) {
			request.setBeginDate(beginDate);
			// The begin date is also written as a raw begin_date parameter besides setBeginDate;
			// the end date gets no such extra parameter.
			request.setParam("begin_date", beginDate);
			request.setEndDate(endDate);
		}

		// The flag is "0" only when the rqwlj extra was true. An absent extra gives "1".
		if (repayMode) {
			request.setQueryFlag("0");
		} else {
			request.setQueryFlag("1");
		}

		// The request is sent with the inherited handler, which receives the reply.
		TradeRequests.sendDateRangeQuery(request, handler);
		return true;
	}
}
