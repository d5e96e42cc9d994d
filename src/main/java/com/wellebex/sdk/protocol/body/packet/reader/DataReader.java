package com.wellebex.sdk.protocol.body.packet.reader;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class DataReader extends TradeRequest {
	public DataReader() {
	}

	public DataReader(byte[] body) {
		super(body);
	}

	public String getTotalCount() {
		return getString("total_count");
	}
}
