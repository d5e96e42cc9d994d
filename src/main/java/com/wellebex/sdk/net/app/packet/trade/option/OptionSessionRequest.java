package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option session request (stock options): a trade packet, function 9011 of system 103.
 */
public class OptionSessionRequest extends TradeRequest {
	public OptionSessionRequest() {
		super(103, 9011);
	}
}
