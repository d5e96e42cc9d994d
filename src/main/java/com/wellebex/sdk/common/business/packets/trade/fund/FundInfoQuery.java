/*
 * Fund information query: fund_code is put in as the request parameter, and any field of the body
 * can be read by its name.
 */
package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7413 of system 103.
 */
public class FundInfoQuery extends TradeRequest {
	public FundInfoQuery() {
		setSystemNo(103);
		setFunctionId(7413);
	}

	public FundInfoQuery(byte[] body) {
		super(body);
		setFunctionId(7413);
	}

	/**
	 * Passes the name straight to getString, so callers must use the exact field name.
	 */
	public String getFieldValue(String name) {
		return getString(name);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
