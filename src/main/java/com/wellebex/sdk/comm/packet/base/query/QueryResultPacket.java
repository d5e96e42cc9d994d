package com.wellebex.sdk.comm.packet.base.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

import java.util.List;

/**
 * The rows a query found, read by column name: the stock of the current row, and rows a page
 * filters out removed.
 */
public class QueryResultPacket extends TradePacket {
	public QueryResultPacket(byte[] body) {
		super(body);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public List<List<String>> getRows() {
		return getRecords();
	}

	public void removeRow(int row) {
		deleteRow(row);
	}
}
