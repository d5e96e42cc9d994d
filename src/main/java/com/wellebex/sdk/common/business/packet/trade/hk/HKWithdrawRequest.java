/*
 * Builds the system-103, function-7765 request from a client type and an order's entrust_no, one
 * parameter each.
 */
package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7765 of system 103.
 */
public class HKWithdrawRequest extends TradeRequest {
	public HKWithdrawRequest() {
		setSystemNo(103);
		setFunctionId(7765);
	}

	public HKWithdrawRequest(byte[] body) {
		super(body);
		setFunctionId(7765);
	}

	public void setClientType(String value) {
		putParam("client_type", value);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
