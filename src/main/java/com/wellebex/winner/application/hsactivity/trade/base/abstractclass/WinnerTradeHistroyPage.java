package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.TradeRequests;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A table page over a date range: the business's loadHistroy(begin, end) is the query, the range
 * being the date views' text (a month ago to today at first).
 */
public class WinnerTradeHistroyPage extends WinnerTradeTablePage {

	protected String beginDate;
	protected String endDate;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		Calendar c = Calendar.getInstance();
		endDate = f.format(c.getTime());
		c.add(Calendar.MONTH, -1);
		beginDate = f.format(c.getTime());
	}

	@Override
	protected boolean queryData() {
		String begin = startDateView != null ? startDateView.getText().toString() : beginDate;
		String end = endDateView != null ? endDateView.getText().toString() : endDate;
		FieldParser query = business == null ? null : business.loadHistroy(begin, end);
		if (query == null) {
			return false;
		}
		showProgressDialog();
		TradeRequests.sendRequestNoCheck(query, tradeHandler);
		return true;
	}
}
