/*
 * Serves function 722, the same id OccurAmountRequest uses with other parameters. setQueryMode and
 * setQueryType fill the request, and the reply's return_amount and transfer_return_amount are read
 * back as strings.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 722 of system 103.
 */
public class ReturnAmountRequest extends TradeRequest {
	public ReturnAmountRequest() {
		setSystemNo(103);
		setFunctionId(722);
	}

	public ReturnAmountRequest(byte[] body) {
		super(body);
		setFunctionId(722);
	}

	public String getReturnAmount() {
		return getString("return_amount");
	}

	public String getTransferReturnAmount() {
		return getString("transfer_return_amount");
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
