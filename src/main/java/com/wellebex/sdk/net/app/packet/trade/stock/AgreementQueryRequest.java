package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 305 of system 103.
 */
public class AgreementQueryRequest extends TradeRequest {
	public AgreementQueryRequest() {
		super(103, 305);
	}

	public void setAccountInfo(String value) {
		putParam("account_info", value);
	}

	public void setNewPassword(String value) {
		putParam("new_password", value);
	}

	public void setOption(String value) {
		putParam("option", value);
	}

	public void setPasswordType(String value) {
		putParam("password_type", value);
	}
}
