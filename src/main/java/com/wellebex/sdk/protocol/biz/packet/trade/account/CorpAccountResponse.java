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

	public String getCorpEndDate() {
		return getString("corp_end_date");
	}

	public String getCorpRiskLevel() {
		return getString("corp_risk_level");
	}

	public String getCorpRiskLevelName() {
		return getString("corp_risk_level_name");
	}

	public String getCorpValidFlag() {
		return getString("corp_valid_flag");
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

	public void setDynamicPassword(String value) {
		putParam("dynamic_password", value);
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

	public void setSafetyPassword(String value) {
		putParam("safety_password", value);
	}

	public void setSafetyType(String value) {
		putParam("safety_type", value);
	}

	public void setToken(String value) {
		putParam("token", value);
	}

	public void setUserName(String value) {
		putParam("user_name", value);
	}
}
