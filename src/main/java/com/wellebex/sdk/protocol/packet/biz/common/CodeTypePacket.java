package com.wellebex.sdk.protocol.packet.biz.common;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CodeTypePacket extends TradeRequest {
	public CodeTypePacket() {
	}

	public CodeTypePacket(byte[] body) {
		super(body);
	}

	public String getCodeType() {
		return getString("code_type");
	}

	public String getStockCode() {
		return getString("stock_code");
	}
}
