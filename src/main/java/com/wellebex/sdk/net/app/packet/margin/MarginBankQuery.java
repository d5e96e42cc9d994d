package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin bank query (margin trading): a trade packet, function 709 of system 112.
 */
public class MarginBankQuery extends TradeRequest {
	public MarginBankQuery() {
		super(112, 709);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setMoneyType(String value) {
		putParam("money_type", value);
	}
}
