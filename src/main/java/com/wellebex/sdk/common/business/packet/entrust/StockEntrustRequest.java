/*
 * An EntrustMessage: its empty constructor inherits system 103 and function 302, and its body
 * constructor sets 302 again.
 */
package com.wellebex.sdk.common.business.packet.entrust;

import com.wellebex.sdk.common.business.packet.trade.stock.EntrustMessage;

/**
 * A trade packet, function 302 of system 103.
 */
public class StockEntrustRequest extends EntrustMessage {
	public StockEntrustRequest() {
	}

	public StockEntrustRequest(byte[] body) {
		super(body);
		setFunctionId(302);
	}
}
