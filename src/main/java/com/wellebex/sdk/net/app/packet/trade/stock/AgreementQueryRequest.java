package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The agreement sign-status query of an account (function 262), whose reply the entrust page reads as
 * AgreementQueryPacket; the stock password change (function 305) sends the same packet with a new
 * password.
 */
public class AgreementQueryRequest extends TradeRequest {
	public AgreementQueryRequest() {
		super(103, 262);
	}

	public void setOption(String value) {
		putParam("option", value);
	}

	public void setPasswordType(String value) {
		putParam("password_type", value);
	}

	public void setAccountInfo(String value) {
		putParam("account_info", value);
		setFunctionId(262);
	}

	public void setNewPassword(String value) {
		putParam("new_password", value);
		setFunctionId(305);
	}
}
