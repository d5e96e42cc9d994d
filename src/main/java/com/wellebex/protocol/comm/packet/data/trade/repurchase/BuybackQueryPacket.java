package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class BuybackQueryPacket extends TradeRequest {
	public BuybackQueryPacket() {
	}

	public BuybackQueryPacket(byte[] body) {
		super(body);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
