package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundListMessage extends TradeRequest {
	public FundListMessage() {
		setSystemNo(103);
		setFunctionId(1500);
	}

	public FundListMessage(byte[] body) {
		super(body);
		setFunctionId(1500);
	}

	public void setFilter(String value) {
		putParam("filter", value);
	}
}
