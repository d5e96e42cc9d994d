/*
 * Builds an entrust to system 103 with function id 9831, or wraps a received body through the
 * byte[] constructor. Besides the usual exchange, account, code and amount params, it carries a
 * separate swap code, swap account and swap amount. Each is stored as a raw string.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF shares redemption entrust.
 */
public class SharesRedemptionRequest extends TradePacket {
	public static final int FUNCTION_ID = 9831;

	public SharesRedemptionRequest() {
		super(103, FUNCTION_ID);
	}

	public SharesRedemptionRequest(byte[] body) {
		super(body);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}

	/**
	 * The swap fields go under their own "swap_" keys, so they do not overwrite stock_code,
	 * stock_account or entrust_amount.
	 */
	public void setSwapStockCode(String swapStockCode) {
		putParam("swap_stock_code", swapStockCode);
	}

	public void setSwapStockAccount(String swapStockAccount) {
		putParam("swap_stock_account", swapStockAccount);
	}

	public void setSwapAmount(String swapAmount) {
		putParam("swap_amount", swapAmount);
	}

	public void setState(String state) {
		putParam("state", state);
	}
}
