package com.wellebex.protocol.core.packet.business.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class StockInfoResponse extends TradeRequest {
	public StockInfoResponse() {
	}

	public StockInfoResponse(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public short getStockType() {
		return (short) getInt("stock_type");
	}
}
