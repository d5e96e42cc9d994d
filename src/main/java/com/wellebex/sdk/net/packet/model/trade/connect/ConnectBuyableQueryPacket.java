package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect buyable query packet (Shanghai-Hong Kong connect): a trade packet, function 7763 of system 103.
 */
public class ConnectBuyableQueryPacket extends TradeRequest {
	public ConnectBuyableQueryPacket() {
		super(103, 7763);
		putParam("entrust_bs", "1");
	}
}
