package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.data.trade.history.HistoryEntrustQueryPacket;

/**
 * ETF history entrust query over a date range.
 */
public class HisEntrustQueryRequest extends HistoryEntrustQueryPacket {
	public static final int FUNCTION_ID = 9835;

	public HisEntrustQueryRequest() {
		setFunctionId(FUNCTION_ID);
	}
}
