package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option holding query (stock options): a trade packet, function 9004 of system 103.
 */
public class OptionHoldingQuery extends TradeRequest {
	public OptionHoldingQuery() {
		super(103, 9004);
	}

	public void setOptionCode(String value) {
		putParam("option_code", value);
	}
}
