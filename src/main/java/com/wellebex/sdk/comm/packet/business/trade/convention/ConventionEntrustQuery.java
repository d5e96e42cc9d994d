/*
 * Builds a request to system 103 with function id 9018. It has no setters of its own.
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase entrust query (9018).
 */
public class ConventionEntrustQuery extends TradePacket {
	public static final int FUNCTION_ID = 9018;

	public ConventionEntrustQuery() {
		super(103, FUNCTION_ID);
	}
}
