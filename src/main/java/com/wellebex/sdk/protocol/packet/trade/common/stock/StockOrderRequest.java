/*
 * Builds a stock order of function 28763: the empty constructor stamps system and function. The
 * four setters fill entrust_amount, entrust_bs, entrust_type and entrust_price, each passed as a
 * string, before the order is sent.
 */
package com.wellebex.sdk.protocol.packet.trade.common.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28763 of system 103.
 */
public class StockOrderRequest extends TradeRequest {
	public StockOrderRequest() {
		setSystemNo(103);
		setFunctionId(28763);
	}

	public StockOrderRequest(byte[] body) {
		super(body);
		setFunctionId(28763);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setEntrustDirection(String value) {
		putParam("entrust_bs", value);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}
}
