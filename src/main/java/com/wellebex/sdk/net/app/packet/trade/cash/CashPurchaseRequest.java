package com.wellebex.sdk.net.app.packet.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Cash purchase request (ETF, bank and cash products): a trade packet, function 8203 of system 103.
 */
public class CashPurchaseRequest extends TradeRequest {
	public CashPurchaseRequest() {
		super(103, 8203);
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
