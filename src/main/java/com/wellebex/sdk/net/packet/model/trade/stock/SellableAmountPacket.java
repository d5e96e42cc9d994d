package com.wellebex.sdk.net.packet.model.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Sellable amount packet (Shanghai-Hong Kong connect): a reply read by row, function 7762 of system 103.
 */
public class SellableAmountPacket extends TradeRequest {
	public SellableAmountPacket(byte[] body) {
		super(body);
		setFunctionId(7762);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
