package com.wellebex.sdk.packet.trade.model.business.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The reply of a fund withdraw (functions 7404, 7607): one row per order withdrawn, with its
 * "entrust_no"; the server's message when it refused.
 */
public class WithdrawResponse extends TradeRequest {
	public WithdrawResponse(byte[] body) {
		super(body);
	}

	/** How many orders were withdrawn. */
	public int getStatus() {
		return getRowCount();
	}
}
