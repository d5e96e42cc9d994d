package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect entrust query packet (Shanghai-Hong Kong connect): a trade packet, function 7768 of system 103.
 */
public class ConnectEntrustQueryPacket extends TradeRequest {
	public ConnectEntrustQueryPacket() {
		super(103, 7768);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
