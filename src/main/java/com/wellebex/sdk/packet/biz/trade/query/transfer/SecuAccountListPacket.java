package com.wellebex.sdk.packet.biz.trade.query.transfer;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Secu account list packet (margin trading): a reply read by row, function 729 of system 112.
 */
public class SecuAccountListPacket extends TradeRequest {
	public SecuAccountListPacket(byte[] body) {
		super(body);
		setFunctionId(729);
	}

	public String getAccount() {
		return getString("fund_account");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}

	public String getStockCode() {
		return getString("stock_code");
	}
}
