package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.base.trade.bank.EntrustHistoryRequest;

/**
 * Convention repurchase history contract query (9091) over a date range.
 */
public class ConventionHisContractQuery extends EntrustHistoryRequest {
	public static final int FUNCTION_ID = 9091;

	public ConventionHisContractQuery() {
		setFunctionId(FUNCTION_ID);
	}
}
