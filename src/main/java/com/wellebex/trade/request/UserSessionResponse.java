package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 200 of system 103.
 */
public class UserSessionResponse extends TradeRequest {
	public UserSessionResponse() {
		setSystemNo(103);
		setFunctionId(200);
	}

	public UserSessionResponse(byte[] body) {
		super(body);
		setFunctionId(200);
	}

	public String getAddress() {
		return getString("address");
	}

	public String getMacAddr() {
		return getString("mac_addr");
	}

	public String getNetworkAddr() {
		return getString("network_addr");
	}

	public String getReservedInfo() {
		return getString("reserved_info");
	}

	public String getSessionNo() {
		return getString("SessionNo");
	}

	public String getUserCode() {
		return getString("UserCode");
	}

	public String getUserParam1() {
		return getString("user_param1");
	}

	public String getUserParam2() {
		return getString("user_param2");
	}

	public String getUserParam3() {
		return getString("user_param3");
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

	public void setSafetyPasswordConfirm(String value) {
		putParam("safety_password_confirm", value);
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
