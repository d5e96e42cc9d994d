package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option account query (stock options): a trade packet, function 9001 of system 103.
 */
public class OptionAccountQuery extends TradeRequest {
	public OptionAccountQuery() {
		super(103, 9001);
	}
}
