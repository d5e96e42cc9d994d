package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.base.trade.bank.EntrustHistoryRequest;

/**
 * Convention repurchase history entrust query (9090) over a date range.
 */
public class ConventionHisEntrustQuery extends EntrustHistoryRequest {
	public static final int FUNCTION_ID = 9090;

	public ConventionHisEntrustQuery() {
		setFunctionId(FUNCTION_ID);
	}
}
