package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase history entrust query (9090) over a date range.
 */
public class ConventionHisEntrustQuery extends TradePacket {
	public static final int FUNCTION_ID = 9090;

	public ConventionHisEntrustQuery() {
		super(103, FUNCTION_ID);
	}

	public void setStartDate(String startDate) {
		putParam("start_date", startDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}
}
