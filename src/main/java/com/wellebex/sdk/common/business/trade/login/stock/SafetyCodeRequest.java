package com.wellebex.sdk.common.business.trade.login.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class SafetyCodeRequest extends TradeRequest {
	public SafetyCodeRequest() {
	}

	public SafetyCodeRequest(byte[] body) {
		super(body);
	}

	public void setAccount(String value) {
		putParam("account_content", value);
	}

	public void setFunctionCode(String value) {
		putParam("function_code", value);
	}

	public void setIdNumber(String value) {
		putParam("id_number", value);
	}

	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}

	public void setSafetyType(String value) {
		putParam("safety_type", value);
	}
}
