/*
 * Builds a bank product entrust history request over a start and end date; DealHistoryRequest
 * reuses it, swapping only the function id.
 */
package com.wellebex.sdk.comm.packet.base.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Bank product history entrust query over a date range.
 */
public class EntrustHistoryRequest extends TradePacket {
	public static final int FUNCTION_ID = 10316;

	public EntrustHistoryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setStartDate(String startDate) {
		putParam("start_date", startDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}
}
