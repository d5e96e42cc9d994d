/*
 * A login-style packet for function 200 of system 103, built on LoginRequest. A new instance sets
 * system and function, one built from a body forces only the function, and the setters add login
 * parameters as text.
 */
package com.wellebex.sdk.protocol.biz.packet.trade.account;

import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;

/**
 * A trade packet, function 200 of system 103.
 */
public class CorpAccountResponse extends LoginRequest {
	public CorpAccountResponse() {
		setSystemNo(103);
		setFunctionId(200);
	}

	public CorpAccountResponse(byte[] body) {
		super(body);
		setFunctionId(200);
	}

	/**
	 * The int goes out as its decimal text, so 1 becomes "1". The separate account type setter of
	 * the registration packet takes text instead.
	 */
	public void setAccountType(int value) {
		putParam("account_type", String.valueOf(value));
	}

	public void setCommPassword(String value) {
		putParam("comm_password", value);
	}

	public void setContentType(String value) {
		putParam("content_type", value);
	}

	public void setDeviceId(String value) {
		putParam("device_id", value);
	}

	public void setEntrustSafety(String value) {
		putParam("entrust_safety", value);
	}

	public void setInputContent(String value) {
		putParam("input_content", value);
	}

	public void setInputType(String value) {
		putParam("input_type", value);
	}

	public void setUserName(String value) {
		putParam("user_name", value);
	}
}
