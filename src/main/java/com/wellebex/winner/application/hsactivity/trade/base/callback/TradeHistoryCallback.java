package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A history page's business: the query over a date range, and the group its records come in.
 */
public interface TradeHistoryCallback {
	FieldParser loadHistroy(String beginDate, String endDate);

	String getGroup();
}
