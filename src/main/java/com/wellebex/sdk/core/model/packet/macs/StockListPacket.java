package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A reply, function 203 of system 104.
 */
public class StockListPacket extends TradeRequest {
	public StockListPacket(byte[] body) {
		super(body);
		setFunctionId(203);
	}

	public String getInitTime() {
		return getString("init_time");
	}
}
