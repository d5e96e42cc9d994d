package com.wellebex.sdk.common.busi.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28017 of system 103.
 */
public class SessionResponse extends TradeRequest {
	public SessionResponse() {
		setSystemNo(103);
		setFunctionId(28017);
	}

	public SessionResponse(byte[] body) {
		super(body);
		setFunctionId(28017);
	}

	public String getSessionNo() {
		return getString("SessionNo");
	}

	public String getUserCode() {
		return getString("UserCode");
	}

	public void setAccount(String value) {
		putParam("account_content", value);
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

	public void setToken(String value) {
		putParam("token", value);
	}
}
