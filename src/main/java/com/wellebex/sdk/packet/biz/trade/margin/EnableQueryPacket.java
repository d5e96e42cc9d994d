package com.wellebex.sdk.packet.biz.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Enable query packet (margin trading): a trade packet, function 723 of system 112.
 */
public class EnableQueryPacket extends TradeRequest {
	public EnableQueryPacket() {
		super(112, 723);
	}

	public void setMarket(String value) {
		putParam("exchange_type", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
