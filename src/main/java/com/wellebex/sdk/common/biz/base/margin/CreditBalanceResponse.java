/*
 * Builds the system-103, function-705 packet and reads its balance column; CreditQueryRequest uses
 * the same ids but reads debt_amount instead.
 */
package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 705 of system 103.
 */
public class CreditBalanceResponse extends TradeRequest {
	public CreditBalanceResponse() {
		setSystemNo(103);
		setFunctionId(705);
	}

	public CreditBalanceResponse(byte[] body) {
		super(body);
		setFunctionId(705);
	}

	public String getBalance() {
		return getString("balance");
	}
}
