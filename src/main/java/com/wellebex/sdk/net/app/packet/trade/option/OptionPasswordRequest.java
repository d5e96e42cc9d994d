/*
 * Builds a system 103, function 9009 password request. Unlike FuturesPasswordRequest, it sends the
 * current password under old_password rather than fund_password, alongside the new password,
 * password type and option flag.
 */
package com.wellebex.sdk.net.app.packet.trade.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Option password request (stock options): a trade packet, function 9009 of system 103.
 */
public class OptionPasswordRequest extends TradeRequest {
	public OptionPasswordRequest() {
		super(103, 9009);
	}

	public void setNewPassword(String value) {
		putParam("new_password", value);
	}

	public void setOldPassword(String value) {
		putParam("old_password", value);
	}

	public void setOption(String value) {
		putParam("option", value);
	}

	public void setPasswordType(String value) {
		putParam("password_type", value);
	}
}
