package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7763 of system 103.
 */
public class ConnectBuyableQueryPacket extends TradeRequest {
	public ConnectBuyableQueryPacket() {
		super(103, 7763);
	}
}
