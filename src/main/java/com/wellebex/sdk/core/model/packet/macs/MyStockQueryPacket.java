package com.wellebex.sdk.core.model.packet.macs;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * My stock query packet (information, push and services): a reply read by row, function 231 of system 104.
 */
public class MyStockQueryPacket extends TradeRequest {
	public MyStockQueryPacket() {
		setSystemNo(104);
		setFunctionId(231);
	}

	public MyStockQueryPacket(byte[] body) {
		super(body);
		setFunctionId(231);
	}

	public String getCodeType() {
		return getString("code_type");
	}

	public String getStockCode() {
		return getString("code");
	}
}
