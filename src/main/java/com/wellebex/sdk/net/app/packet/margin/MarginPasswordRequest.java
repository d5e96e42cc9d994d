package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin password request (margin trading): a trade packet, function 711 of system 112.
 */
public class MarginPasswordRequest extends TradeRequest {
	public MarginPasswordRequest() {
		super(112, 711);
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
