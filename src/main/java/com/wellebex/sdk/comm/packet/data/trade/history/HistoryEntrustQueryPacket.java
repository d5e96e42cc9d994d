package com.wellebex.sdk.comm.packet.data.trade.history;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * History entrust query of the quoted repurchase (7750) over a date range.
 */
public class HistoryEntrustQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 7750;

	public HistoryEntrustQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public void setBeginDate(String beginDate) {
		putParam("begin_date", beginDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}
}
