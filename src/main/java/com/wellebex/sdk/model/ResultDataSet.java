package com.wellebex.sdk.model;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ResultDataSet extends TradeRequest {
	public ResultDataSet() {
	}

	public ResultDataSet(byte[] body) {
		super(body);
	}
}
