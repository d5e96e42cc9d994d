package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF cash history entrust query over a date range.
 */
public class MoneyHisEntrustQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 28533;

	public MoneyHisEntrustQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setBeginDate(String beginDate) {
		putParam("begin_date", beginDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}
}
