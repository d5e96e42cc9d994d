/*
 * Sends a mobile number together with a verify code for function 830102 of system 103, each as a
 * text parameter. The body constructor forces the function number.
 */
package com.wellebex.sdk.protocol.business.packets.ifs.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 830102 of system 103.
 */
public class VerifyCodeCheckPacket extends TradeRequest {
	public VerifyCodeCheckPacket() {
		setSystemNo(103);
		setFunctionId(830102);
	}

	public VerifyCodeCheckPacket(byte[] body) {
		super(body);
		setFunctionId(830102);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}

	public void setVerifyCode(String value) {
		putParam("verify_code", value);
	}
}
