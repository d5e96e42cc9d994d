package com.wellebex.sdk.net.packet.model.trade.connect;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Connect account query packet (Shanghai-Hong Kong connect): a trade packet, function 7766 of system 103.
 */
public class ConnectAccountQueryPacket extends TradeRequest {
	public ConnectAccountQueryPacket() {
		super(103, 7766);
	}
}
