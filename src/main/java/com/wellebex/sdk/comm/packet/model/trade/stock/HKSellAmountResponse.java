package com.wellebex.sdk.comm.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Reply of the HK connect sellable amount query (7762).
 */
public class HKSellAmountResponse extends TradePacket {
	public static final int FUNCTION_ID = 7762;

	public HKSellAmountResponse(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
