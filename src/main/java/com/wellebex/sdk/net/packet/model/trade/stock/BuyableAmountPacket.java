package com.wellebex.sdk.net.packet.model.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Buyable amount packet (Shanghai-Hong Kong connect): a reply read by row, function 7763 of system 103.
 */
public class BuyableAmountPacket extends TradeRequest {
	public BuyableAmountPacket(byte[] body) {
		super(body);
		setFunctionId(7763);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
