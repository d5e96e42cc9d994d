package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Version request (information, push and services): a trade packet, function 204 of system 104.
 */
public class VersionRequest extends TradeRequest {
	public VersionRequest() {
		super(104, 204);
	}
}
