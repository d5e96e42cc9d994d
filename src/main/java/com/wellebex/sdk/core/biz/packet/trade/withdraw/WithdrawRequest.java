package com.wellebex.sdk.core.biz.packet.trade.withdraw;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Withdraw request (third market, IPO and orders): a trade packet, function 304 of system 103.
 */
public class WithdrawRequest extends TradeRequest {
	public WithdrawRequest() {
		super(103, 304);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
