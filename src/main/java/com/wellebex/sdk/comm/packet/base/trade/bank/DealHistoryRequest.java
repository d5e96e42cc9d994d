package com.wellebex.sdk.comm.packet.base.trade.bank;

/**
 * Bank product history deal query over a date range.
 */
public class DealHistoryRequest extends EntrustHistoryRequest {
	public static final int FUNCTION_ID = 10315;

	public DealHistoryRequest() {
		setFunctionId(FUNCTION_ID);
	}
}
