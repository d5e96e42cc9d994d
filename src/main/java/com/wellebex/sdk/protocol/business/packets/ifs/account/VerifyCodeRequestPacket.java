/*
 * Carries a mobile number for function 831000 of system 103. mobile_tel is its only parameter, and
 * the body constructor forces the function number.
 */
package com.wellebex.sdk.protocol.business.packets.ifs.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 831000 of system 103.
 */
public class VerifyCodeRequestPacket extends TradeRequest {
	public VerifyCodeRequestPacket() {
		setSystemNo(103);
		setFunctionId(831000);
	}

	public VerifyCodeRequestPacket(byte[] body) {
		super(body);
		setFunctionId(831000);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}
}
