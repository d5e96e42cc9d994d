package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Service config request (information, push and services): a trade packet, function 840 of system 104.
 */
public class ServiceConfigRequest extends TradeRequest {
	public ServiceConfigRequest() {
		super(104, 840);
	}
}
