package com.wellebex.sdk.packet.trade.request.fund.lof;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * L2305 (funds): a trade packet, function 2305 of system 103.
 */
public class L2305 extends TradeRequest {
	public L2305() {
		super(103, 2305);
	}

	public void setAccountId(String value) {
		putParam("fund_account", value);
	}

	public void setBusinessType(String value) {
		putParam("busin_type", value);
	}
}
