package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank subscribe request (ETF, bank and cash products): a trade packet, function 8105 of system 103.
 */
public class BankSubscribeRequest extends TradeRequest {
	public BankSubscribeRequest() {
		super(103, 8105);
	}

	public void setAmount(String value) {
		putParam("entrust_balance", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
