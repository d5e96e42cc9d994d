package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund redeem request (funds): a trade packet, function 7403 of system 103.
 */
public class FundRedeemRequest extends TradeRequest {
	public FundRedeemRequest() {
		super(103, 7403);
	}

	public void setAccount(String value) {
		putParam("fund_account", value);
	}
}
