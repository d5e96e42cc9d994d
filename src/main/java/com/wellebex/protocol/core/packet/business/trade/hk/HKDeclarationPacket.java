package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKDeclarationPacket extends TradeRequest {
	public HKDeclarationPacket() {
	}

	public HKDeclarationPacket(byte[] body) {
		super(body);
	}

	public String getRequestNo() {
		return getString("request_no");
	}

	public void setBusinessCode(String value) {
		putParam("business_code", value);
	}
}
