/*
 * A packet for function 206 of system 103 whose getters read the account reply's fields, such as
 * total assets, client name and email, as strings.
 */
package com.wellebex.protocol.common.business.packet.trade.query;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

/**
 * A trade packet, function 206 of system 103.
 */
public class AccountInfoRequest extends AuthProductResponse {
	/**
	 * The implicit base constructor sets 103 and 28558 first, and only the function id is then
	 * changed to 206.
	 */
	public AccountInfoRequest() {
		setSystemNo(103);
		setFunctionId(206);
	}

	public AccountInfoRequest(byte[] body) {
		super(body);
		setFunctionId(206);
	}

	public String getAssetTotal() {
		return getString("asset_total");
	}

	public String getClientLevel() {
		return getString("client_level");
	}

	public String getClientName() {
		return getString("client_name");
	}

	public String getEmail() {
		return getString("email");
	}

	public String getMailAddress() {
		return getString("mail_address");
	}

	public String getSex() {
		return getString("sex");
	}
}
