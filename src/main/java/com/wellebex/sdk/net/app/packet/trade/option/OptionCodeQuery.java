package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option code query (stock options): a trade packet, function 9002 of system 103.
 */
public class OptionCodeQuery extends TradeRequest {
	public OptionCodeQuery() {
		super(103, 9002);
	}

	public void setOptionCode(String value) {
		putParam("option_code", value);
	}
}
