package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option unlock request (stock options): a trade packet, function 9008 of system 103.
 */
public class OptionUnlockRequest extends TradeRequest {
	public OptionUnlockRequest() {
		super(103, 9008);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setOptionAccount(String value) {
		putParam("option_account", value);
	}
}
