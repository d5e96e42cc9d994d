/*
 * A trade packet for function 304 of system 103 that carries one entrust number.
 */
package com.wellebex.core.model.packet.biz.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 304 of system 103.
 */
public class EtfCancelRequest extends TradeRequest {
	public EtfCancelRequest() {
		setSystemNo(103);
		setFunctionId(304);
	}

	/**
	 * Only the function id is set after super(body), not the system number.
	 */
	public EtfCancelRequest(byte[] body) {
		super(body);
		setFunctionId(304);
	}

	/**
	 * Passed to putParam under the key entrust_no.
	 */
	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
