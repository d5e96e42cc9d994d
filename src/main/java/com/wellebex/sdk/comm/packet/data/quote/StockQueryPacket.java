package com.wellebex.sdk.comm.packet.data.quote;

import com.wellebex.sdk.comm.packet.base.query.QueryResultPacket;

/**
 * The stock code lookup reply (217): one row per stock found, with its code, name, code type,
 * market type and exchange type.
 */
public class StockQueryPacket extends QueryResultPacket {
	public static final int FUNCTION_ID = 217;

	public StockQueryPacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public int getCodeType() {
		return getInt("code_type");
	}

	public String getMarketType() {
		return getString("market_type");
	}

	public String getExchangeType() {
		return getString("exchange_type");
	}

	public String getFieldValue(String name) {
		return getString(name);
	}
}
