/*
 * A trade packet that defaults to function 28558 of system 103 and also serves as a base whose
 * constructors pick another function; setFieldValue, setInfoByParam and setParam all pass a key
 * and value straight to putParam.
 */
package com.wellebex.protocol.common.business.packet.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28558 of system 103.
 */
public class AuthProductResponse extends TradeRequest {
	public AuthProductResponse() {
		setSystemNo(103);
		setFunctionId(28558);
	}

	/** A trade request (system 103) of the given function. */
	public AuthProductResponse(int functionId) {
		// The system number is fixed at 103 and only the function is chosen.
		super(103, functionId);
	}

	public AuthProductResponse(byte[] body) {
		super(body);
		setFunctionId(28558);
	}

	public void setFieldValue(String key, String value) {
		putParam(key, value);
	}

	public void setInfoByParam(String key, String value) {
		putParam(key, value);
	}

	public void setMarketType(String value) {
		putParam("exchange_type", value);
	}

	public void setParam(String key, String value) {
		putParam(key, value);
	}

	/**
	 * Unlike the one-argument form, lets the caller choose the system number as well.
	 */
	public AuthProductResponse(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public String getInfoByParam(String name) {
		return getString(name);
	}

	public void moveToRow(int row) {
		setIndex(row);
	}
}
