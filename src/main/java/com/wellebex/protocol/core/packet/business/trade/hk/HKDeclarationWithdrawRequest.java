/*
 * A trade packet for function 9976 of system 103 that carries one entrust number.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 9976 of system 103.
 */
public class HKDeclarationWithdrawRequest extends TradeRequest {
	public HKDeclarationWithdrawRequest() {
		setSystemNo(103);
		setFunctionId(9976);
	}

	/**
	 * Sets only the function id.
	 */
	public HKDeclarationWithdrawRequest(byte[] body) {
		super(body);
		setFunctionId(9976);
	}

	/**
	 * Passed to putParam under the key entrust_no.
	 */
	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
