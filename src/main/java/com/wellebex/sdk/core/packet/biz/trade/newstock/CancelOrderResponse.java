package com.wellebex.sdk.core.packet.biz.trade.newstock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Cancel order response (refinancing and new stock): a reply read by row, function 28760 of system 103.
 */
public class CancelOrderResponse extends TradeRequest {
	public CancelOrderResponse(byte[] body) {
		super(body);
		setFunctionId(28760);
	}
}
