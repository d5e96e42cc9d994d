package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase lending list query, the list of the lending page.
 */
public class ConventionRqListQuery extends TradePacket {
	public static final int FUNCTION_ID = 9017;

	public ConventionRqListQuery() {
		super(103, FUNCTION_ID);
	}
}
