package com.wellebex.sdk.core.packet.biz.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Position response (refinancing and new stock): a reply read by row, function 107 of system 103.
 */
public class PositionResponse extends TradeRequest {
	public PositionResponse(byte[] body) {
		super(body);
		setFunctionId(107);
	}
}
