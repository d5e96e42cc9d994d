package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect sellable query packet (Shanghai-Hong Kong connect): a trade packet, function 7762 of system 103.
 */
public class ConnectSellableQueryPacket extends TradeRequest {
	public ConnectSellableQueryPacket() {
		super(103, 7762);
		putParam("entrust_bs", "2");
	}
}
