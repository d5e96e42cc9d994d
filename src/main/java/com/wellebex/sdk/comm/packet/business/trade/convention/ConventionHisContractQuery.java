package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase history contract query (9091) over a date range.
 */
public class ConventionHisContractQuery extends TradePacket {
	public static final int FUNCTION_ID = 9091;

	public ConventionHisContractQuery() {
		super(103, FUNCTION_ID);
	}

	public void setStartDate(String startDate) {
		putParam("start_date", startDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}
}
