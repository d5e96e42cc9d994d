package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option contract query (stock options): a trade packet, function 9003 of system 103.
 */
public class OptionContractQuery extends TradeRequest {
	public OptionContractQuery() {
		super(103, 9003);
	}

	public void setOptionType(String value) {
		putParam("option_type", value);
	}

	public void setRequestNum(String value) {
		putParam("request_num", value);
	}
}
