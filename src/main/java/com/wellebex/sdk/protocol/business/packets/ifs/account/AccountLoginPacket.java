/*
 * An account login request keyed by mobile number, for function 830007 of system 103. The only
 * parameter this class sets is mobile_tel, and the body constructor forces the function number.
 */
package com.wellebex.sdk.protocol.business.packets.ifs.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 830007 of system 103.
 */
public class AccountLoginPacket extends TradeRequest {
	public AccountLoginPacket() {
		setSystemNo(103);
		setFunctionId(830007);
	}

	public AccountLoginPacket(byte[] body) {
		super(body);
		setFunctionId(830007);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}
}
