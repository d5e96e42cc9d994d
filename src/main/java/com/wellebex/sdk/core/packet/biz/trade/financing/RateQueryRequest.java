package com.wellebex.sdk.core.packet.biz.trade.financing;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Rate query request (refinancing and new stock): a trade packet, function 7781 of system 103.
 */
public class RateQueryRequest extends TradeRequest {
	public RateQueryRequest() {
		super(103, 7781);
	}

	public void setQueryKind(String value) {
		putParam("query_type", value);
	}
}
