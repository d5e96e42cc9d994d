package com.wellebex.sdk.packet.biz.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock account query packet (margin trading): a trade packet, function 725 of system 112.
 */
public class StockAccountQueryPacket extends TradeRequest {
	public StockAccountQueryPacket() {
		super(112, 725);
	}

	public void setMarket(String value) {
		putParam("exchange_type", value);
	}
}
