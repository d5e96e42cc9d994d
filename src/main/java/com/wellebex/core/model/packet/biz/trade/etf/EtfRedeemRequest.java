/*
 * A trade packet for function 302 of system 103, built empty or from a received body.
 */
package com.wellebex.core.model.packet.biz.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 302 of system 103.
 */
public class EtfRedeemRequest extends TradeRequest {
	public EtfRedeemRequest() {
		setSystemNo(103);
		setFunctionId(302);
	}

	/**
	 * Sets only the function id; the system number is not set here.
	 */
	public EtfRedeemRequest(byte[] body) {
		super(body);
		setFunctionId(302);
	}
}
