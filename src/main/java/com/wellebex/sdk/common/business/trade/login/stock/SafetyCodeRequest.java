/*
 * Safety code request: the setters put the account, id number, mobile, safety type, account type
 * and department in as text parameters before sending. SafetyCodeResponse uses the same function
 * 20058 to read the reply.
 */
package com.wellebex.sdk.common.business.trade.login.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20058 of system 103.
 */
public class SafetyCodeRequest extends TradeRequest {
	public SafetyCodeRequest() {
		setSystemNo(103);
		setFunctionId(20058);
	}

	public SafetyCodeRequest(byte[] body) {
		super(body);
		// After super(body), so 20058 replaces any id set there.
		setFunctionId(20058);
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

	/**
	 * The mobile number goes under the key mobile_tel.
	 */
	public void setMobile(String value) {
		putParam("mobile_tel", value);
	}

	public void setSafetyType(String value) {
		putParam("safety_type", value);
	}

	public void setAccountType(String value) {
		putParam("account_type", value);
	}

	public void setSalesDepartment(String value) {
		putParam("sales_department", value);
	}
}
