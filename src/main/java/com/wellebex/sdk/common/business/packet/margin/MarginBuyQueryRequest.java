package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class MarginBuyQueryRequest extends TradeRequest {
	public MarginBuyQueryRequest() {
	}

	public MarginBuyQueryRequest(byte[] body) {
		super(body);
	}
}
