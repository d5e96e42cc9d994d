package com.wellebex.sdk.comm.biz.packet.quote;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * The stock code lookup reply (217) of the entrust view: one row per stock found, with its code,
 * name, code type and market code.
 */
public class QueryResult extends TradePacket {
	public static final int FUNCTION_ID = 217;

	public QueryResult(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public FieldParser getDataSet() {
		return getDataset();
	}

	/** Makes the given row current. */
	public void setSelection(int row) {
		setIndex(row);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	/** The code of the current row, as a quote code. */
	public String getExchangeCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	/** The code type of the current row, as the market of a quote code. */
	public int getExchangeType() {
		return getInt("code_type");
	}

	public String getMarketCode() {
		return getString("market_code");
	}
}
