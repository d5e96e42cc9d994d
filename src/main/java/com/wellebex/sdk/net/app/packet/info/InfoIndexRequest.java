package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info index request (information, push and services): a trade packet, function 815 of system 104.
 */
public class InfoIndexRequest extends TradeRequest {
	public InfoIndexRequest() {
		super(104, 815);
	}
}
