package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundListMessage extends TradeRequest {
	public FundListMessage() {
	}

	public FundListMessage(byte[] body) {
		super(body);
	}

	public void setFilter(String value) {
		putParam("filter", value);
	}
}
