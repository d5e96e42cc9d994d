/*
 * Builds a request to system 103 with function id 9019. It has no setters of its own.
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase contract query (9019).
 */
public class ConventionContractQuery extends TradePacket {
	public static final int FUNCTION_ID = 9019;

	public ConventionContractQuery() {
		super(103, FUNCTION_ID);
	}
}
