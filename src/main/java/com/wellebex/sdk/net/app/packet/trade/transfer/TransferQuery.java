package com.wellebex.sdk.net.app.packet.trade.transfer;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Transfer query (stock trading): a trade packet, function 420 of system 103.
 */
public class TransferQuery extends TradeRequest {
	public TransferQuery() {
		super(103, 420);
	}

	public void setAccount(String value) {
		putParam("fund_account", value);
	}

	public void setCode(String value) {
		putParam("stock_code", value);
	}
}
