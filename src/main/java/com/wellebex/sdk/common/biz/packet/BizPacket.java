package com.wellebex.sdk.common.biz.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A packet read by column name, like its base TradeRequest.
 */
public class BizPacket extends TradeRequest {
	public BizPacket() {
	}

	public BizPacket(byte[] body) {
		super(body);
	}

	public BizPacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}
}
