/*
 * A request for function 9800 of system 103 that carries account and identity details as string
 * parameters, with one fixed key per setter. It defines no body constructor or getters of its own.
 */
package com.wellebex.sdk.core.packet.common.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Password query packet (third market, IPO and orders): a trade packet, function 9800 of system 103.
 */
public class PasswordQueryPacket extends TradeRequest {
	public PasswordQueryPacket() {
		super(103, 9800);
	}

	public void setAccountNumber(String value) {
		putParam("account_number", value);
	}

	public void setAccountTypeCode(String value) {
		putParam("account_type_code", value);
	}

	public void setAccountTypeName(String value) {
		putParam("account_type_name", value);
	}

	public void setIdNumber(String value) {
		putParam("id_number", value);
	}

	public void setMobileNumber(String value) {
		putParam("mobile_number", value);
	}

	public void setUsername(String value) {
		putParam("username", value);
	}
}
