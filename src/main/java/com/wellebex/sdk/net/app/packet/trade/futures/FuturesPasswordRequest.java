/*
 * Builds a futures password request on system 111, function 1513, carrying the current password
 * under fund_password, the new one, a password type and an option flag.
 */
package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures password request (futures): a trade packet, function 1513 of system 111.
 */
public class FuturesPasswordRequest extends TradeRequest {
	public FuturesPasswordRequest() {
		super(111, 1513);
	}

	/**
	 * Unlike AgreementQueryRequest.setNewPassword, this leaves the function id at 1513.
	 */
	public void setNewPassword(String value) {
		putParam("new_password", value);
	}

	public void setOption(String value) {
		putParam("option", value);
	}

	public void setPassword(String value) {
		putParam("fund_password", value);
	}

	public void setPasswordType(String value) {
		putParam("password_type", value);
	}
}
