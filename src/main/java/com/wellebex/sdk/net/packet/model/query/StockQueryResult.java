package com.wellebex.sdk.net.packet.model.query;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;
import java.util.List;

/**
 * Stock query result (Shanghai-Hong Kong connect): a reply read by row, function 7766 of system 103.
 */
public class StockQueryResult extends TradeRequest {
	public StockQueryResult(byte[] body) {
		super(body);
		setFunctionId(7766);
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public List<List<String>> getRows() {
		return getRecords();
	}

	public void removeRow(int row) {
		deleteRow(row);
	}
}
