package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.data.trade.history.HistoryEntrustQueryPacket;

/**
 * ETF cash history entrust query over a date range.
 */
public class MoneyHisEntrustQueryRequest extends HistoryEntrustQueryPacket {
	public static final int FUNCTION_ID = 28533;

	public MoneyHisEntrustQueryRequest() {
		setFunctionId(FUNCTION_ID);
	}
}
