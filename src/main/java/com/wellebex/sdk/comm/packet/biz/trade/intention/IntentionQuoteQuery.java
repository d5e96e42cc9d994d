/*
 * Wraps a received body of the reply to function 393. Its getters read "enable_amount" and
 * "entrust_price" as raw strings.
 */
package com.wellebex.sdk.comm.packet.biz.trade.intention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Intention quote query of the new third market (393).
 */
public class IntentionQuoteQuery extends TradePacket {
	public static final int FUNCTION_ID = 393;

	public IntentionQuoteQuery(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public String getEntrustPrice() {
		return getString("entrust_price");
	}
}
