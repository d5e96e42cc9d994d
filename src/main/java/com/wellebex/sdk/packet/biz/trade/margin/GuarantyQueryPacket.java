package com.wellebex.sdk.packet.biz.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Guaranty query packet (margin trading): a reply read by row, function 728 of system 112.
 */
public class GuarantyQueryPacket extends TradeRequest {
	public GuarantyQueryPacket(byte[] body) {
		super(body);
		setFunctionId(728);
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
