/*
 * Carries a mobile number for function 830101 of system 103. mobile_tel is its only parameter, and
 * a received body forces the function number.
 */
package com.wellebex.sdk.protocol.business.packets.ifs.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 830101 of system 103.
 */
public class MobileQueryPacket extends TradeRequest {
	public MobileQueryPacket() {
		setSystemNo(103);
		setFunctionId(830101);
	}

	public MobileQueryPacket(byte[] body) {
		super(body);
		setFunctionId(830101);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}
}
