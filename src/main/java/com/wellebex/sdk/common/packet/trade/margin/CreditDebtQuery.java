/*
 * Credit debt query whose parameters are all passed in by key through setParameter.
 */
package com.wellebex.sdk.common.packet.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 714 of system 103.
 */
public class CreditDebtQuery extends TradeRequest {
	public CreditDebtQuery() {
		setSystemNo(103);
		setFunctionId(714);
	}

	public CreditDebtQuery(byte[] body) {
		super(body);
		setFunctionId(714);
	}

	/**
	 * Any key is accepted, so the caller must know the server's field names.
	 */
	public void setParameter(String key, String value) {
		putParam(key, value);
	}
}
