/*
 * Serves function 28763 of system 103 both ways. The no-argument form is a request that carries an
 * entrust price. The body form reads a reply's balance, amounts and stock account as strings.
 */
package com.wellebex.sdk.core.packet.biz.trade.newstock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock account request (refinancing and new stock): a trade packet, function 28763 of system 103.
 */
public class StockAccountRequest extends TradeRequest {
	public StockAccountRequest() {
		super(103, 28763);
	}

	public StockAccountRequest(byte[] body) {
		super(body);
		setFunctionId(28763);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}

	public String getMaxAmount() {
		return getString("max_amount");
	}

	public String getRationAmount() {
		return getString("ration_amount");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}

	/**
	 * The price goes under entrust_price, the same key QuoteOrderRequest uses.
	 */
	public void setPrice(String value) {
		putParam("entrust_price", value);
	}
}
