package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank purchase request (ETF, bank and cash products): a trade packet, function 8104 of system 103.
 */
public class BankPurchaseRequest extends TradeRequest {
	public BankPurchaseRequest() {
		super(103, 8104);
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
