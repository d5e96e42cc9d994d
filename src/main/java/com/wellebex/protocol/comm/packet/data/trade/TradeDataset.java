/*
 * A trade packet for function 7700 of system 103 whose readers fetch the code type, exchange type
 * and stock code.
 */
package com.wellebex.protocol.comm.packet.data.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7700 of system 103.
 */
public class TradeDataset extends TradeRequest {
	public TradeDataset() {
		setSystemNo(103);
		setFunctionId(7700);
	}

	public TradeDataset(byte[] body) {
		super(body);
		setFunctionId(7700);
	}

	/**
	 * The int is cut to a short, so 70000 reads as 4464.
	 */
	public short getCodeType() {
		return (short) getInt("code_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public void removeRow(int row) {
		deleteRow(row);
	}
}
