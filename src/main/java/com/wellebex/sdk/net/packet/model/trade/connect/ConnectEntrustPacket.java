package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect entrust packet (Shanghai-Hong Kong connect): a trade packet, function 7764 of system 103.
 */
public class ConnectEntrustPacket extends TradeRequest {
	public ConnectEntrustPacket() {
		super(103, 7764);
	}
}
