package com.wellebex.sdk.protocol.packet.biz.common;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 104 of system 103.
 */
public class CodeTypePacket extends TradeRequest {
	public CodeTypePacket() {
		setSystemNo(103);
		setFunctionId(104);
	}

	public CodeTypePacket(byte[] body) {
		super(body);
		setFunctionId(104);
	}

	public String getCodeType() {
		return getString("code_type");
	}

	public String getStockCode() {
		return getString("stock_code");
	}
}
