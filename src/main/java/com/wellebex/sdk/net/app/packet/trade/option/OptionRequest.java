package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option request (stock options): a trade packet, function 9010 of system 103.
 */
public class OptionRequest extends TradeRequest {
	public OptionRequest() {
		super(103, 9010);
	}

	public void setContractCode(String value) {
		putParam("contract_code", value);
	}
}
