package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Service info request (information, push and services): a trade packet, function 830 of system 104.
 */
public class ServiceInfoRequest extends TradeRequest {
	public ServiceInfoRequest() {
		super(104, 830);
	}
}
