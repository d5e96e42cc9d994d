package com.wellebex.sdk.model;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class ResultDataSet extends TradeRequest {
	public ResultDataSet() {
	}

	public ResultDataSet(byte[] body) {
		super(body);
	}
}
