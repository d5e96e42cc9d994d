package com.wellebex.sdk.core.packet.biz.trade.newstock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock list request (refinancing and new stock): a trade packet, function 107 of system 103.
 */
public class StockListRequest extends TradeRequest {
	public StockListRequest() {
		super(103, 107);
	}
}
