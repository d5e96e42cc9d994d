package com.wellebex.protocol.comm.packet.data;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class NIntString extends TradeRequest {
	public NIntString() {
	}

	public NIntString(byte[] body) {
		super(body);
	}
}
