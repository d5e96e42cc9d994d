package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option lock request (stock options): a trade packet, function 9007 of system 103.
 */
public class OptionLockRequest extends TradeRequest {
	public OptionLockRequest() {
		super(103, 9007);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setOptionAccount(String value) {
		putParam("option_account", value);
	}
}
