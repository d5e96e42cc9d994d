package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option exercise request (stock options): a trade packet, function 9006 of system 103.
 */
public class OptionExerciseRequest extends TradeRequest {
	public OptionExerciseRequest() {
		super(103, 9006);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setEntrustOc(String value) {
		putParam("entrust_oc", value);
	}

	public void setOptionAccount(String value) {
		putParam("option_account", value);
	}

	public void setOptionCode(String value) {
		putParam("option_code", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}
}
