package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock list packet (information, push and services): a reply read by row, function 203 of system 104.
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
