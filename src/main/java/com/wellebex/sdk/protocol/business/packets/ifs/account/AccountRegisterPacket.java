/*
 * Builds an account registration packet for function 830005 of system 103. Each setter stores its
 * text under its own parameter name, and the mobile number goes out as mobile_tel like the other
 * account packets here.
 */
package com.wellebex.sdk.protocol.business.packets.ifs.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 830005 of system 103.
 */
public class AccountRegisterPacket extends TradeRequest {
	public AccountRegisterPacket() {
		setSystemNo(103);
		setFunctionId(830005);
	}

	public AccountRegisterPacket(byte[] body) {
		super(body);
		setFunctionId(830005);
	}

	/**
	 * The account type is text here, unlike the int setter of the function 200 packet.
	 */
	public void setAccountType(String value) {
		putParam("account_type", value);
	}

	public void setBranchCode(String value) {
		putParam("branch_code", value);
	}

	public void setCertType(String value) {
		putParam("cert_type", value);
	}

	public void setChannel(String value) {
		putParam("channel", value);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}
}
