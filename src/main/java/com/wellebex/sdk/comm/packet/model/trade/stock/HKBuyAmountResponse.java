package com.wellebex.sdk.comm.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Reply of the HK connect buyable amount query (7763).
 */
public class HKBuyAmountResponse extends TradePacket {
	public static final int FUNCTION_ID = 7763;

	public HKBuyAmountResponse(byte[] body) {
		super(body);
	}

	public String getMaxBuyAmount() {
		return getString("max_buy_amount");
	}
}
