package com.wellebex.sdk.packet.trade.request.fund.lof;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * L2301 (funds): a trade packet, function 2301 of system 103.
 */
public class L2301 extends TradeRequest {
	public L2301() {
		super(103, 2301);
	}

	public void setAccountId(String value) {
		putParam("fund_account", value);
	}

	public void setBusinessType(String value) {
		putParam("busin_type", value);
	}
}
