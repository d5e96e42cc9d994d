package com.wellebex.sdk.protocol.packet.biz.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28525 of system 103.
 */
public class NewStockEntrustQuery extends TradeRequest {
	public NewStockEntrustQuery() {
		setSystemNo(103);
		setFunctionId(28525);
	}

	public NewStockEntrustQuery(byte[] body) {
		super(body);
		setFunctionId(28525);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public String getPrice() {
		return getString("entrust_price");
	}

	public String getStatusCode() {
		return getString("status_code");
	}

	/** The issue price the amount is asked at (requestStockInfo hands on 107's price); the reply's getPrice. */
	public void setCode(String value) {
		putParam("entrust_price", value);
	}

	/** The market of the code the user typed (its exchange type). */
	public void setCurrentCode(String value) {
		putParam("exchange_type", value);
	}

	public void setEnterpriseCode(String value) {
		putParam("enterprise_code", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}

	public void setRequestNum(String value) {
		putParam("request_num", value);
	}
}
