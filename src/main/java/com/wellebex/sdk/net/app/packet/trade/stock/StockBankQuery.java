package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock bank query (stock trading): a trade packet, function 501 of system 103.
 */
public class StockBankQuery extends TradeRequest {
	public StockBankQuery() {
		super(103, 501);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setMoneyType(String value) {
		putParam("money_type", value);
	}
}
