package com.wellebex.sdk.common.biz.packet;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply read by column name, like its base TradeRequest.
 */
public class DataPacket extends TradeRequest {
	public DataPacket() {
	}

	public DataPacket(byte[] body) {
		super(body);
	}

	/** Its fields' count: the message handler shows a packet of more than one as a notification. */
	public int getCount() {
		return getColumnCount();
	}
}
