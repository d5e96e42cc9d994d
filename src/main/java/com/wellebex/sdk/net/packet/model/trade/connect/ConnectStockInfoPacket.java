package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect stock info packet (Shanghai-Hong Kong connect): a trade packet, function 7761 of system 103.
 */
public class ConnectStockInfoPacket extends TradeRequest {
	public ConnectStockInfoPacket() {
		super(103, 7761);
	}

	public ConnectStockInfoPacket(byte[] body) {
		super(body);
		setFunctionId(7761);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
