package com.wellebex.sdk.core.packet.biz.trade.financing;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * List query request (refinancing and new stock): a trade packet, function 7787 of system 103.
 */
public class ListQueryRequest extends TradeRequest {
	public ListQueryRequest() {
		super(103, 7787);
	}

	public void setPledgeFlag(String value) {
		putParam("pledge_flag", value);
	}

	public void setWithdrawFlag(String value) {
		putParam("withdraw_flag", value);
	}
}
