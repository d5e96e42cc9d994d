package com.wellebex.sdk.protocol.packet.data.trade.thirdmarket;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class EntrustReply extends TradeRequest {
	public EntrustReply() {
	}

	public EntrustReply(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
