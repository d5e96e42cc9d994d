package com.wellebex.sdk.common.business.trade.login.option;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 200 of system 103.
 */
public class OptionLoginRequest extends TradeRequest {
	public OptionLoginRequest() {
		setSystemNo(103);
		setFunctionId(200);
	}

	public OptionLoginRequest(byte[] body) {
		super(body);
		setFunctionId(200);
	}

	public void setAccount(String value) {
		putParam("account_content", value);
	}

	public void setAccountSubType(String value) {
		putParam("account_sub_type", value);
	}

	public void setAccountType(String value) {
		putParam("account_type", value);
	}

	public void setBranchCode(int value) {
		putParam("branch_code", String.valueOf(value));
	}

	public void setDynamicPassword(String value) {
		putParam("dynamic_password", value);
	}

	public void setSafetyPassword(String value) {
		putParam("safety_password", value);
	}

	public void setSafetyType(String value) {
		putParam("safety_type", value);
	}

	public void setSalesDepartment(String value) {
		putParam("sales_department", value);
	}

	public void setSmsCode(String value) {
		putParam("sms_code", value);
	}

	public void setToken(String value) {
		putParam("token", value);
	}
}
