/*
 * A trade packet for function 7762 of system 103 that reads a stock's name and type.
 */
package com.wellebex.protocol.core.packet.business.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7762 of system 103.
 */
public class StockInfoResponse extends TradeRequest {
	public StockInfoResponse() {
		setSystemNo(103);
		setFunctionId(7762);
	}

	public StockInfoResponse(byte[] body) {
		super(body);
		setFunctionId(7762);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	/**
	 * The int is cast to a short, so values above 32767 wrap, e.g. 32768 becomes -32768.
	 */
	public short getStockType() {
		return (short) getInt("stock_type");
	}
}
