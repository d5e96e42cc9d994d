package com.wellebex.sdk.comm.packet.model.trade.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Fund (money) reply (405) read by the fixed-price pages.
 */
public class AuthProductQueryResponse extends TradePacket {
	public static final int FUNCTION_ID = 405;

	public AuthProductQueryResponse(byte[] body) {
		super(body);
	}

	public String getProductInfo() {
		return getString("product_info");
	}
}
