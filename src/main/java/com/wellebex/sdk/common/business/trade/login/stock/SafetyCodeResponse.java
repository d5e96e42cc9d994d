/*
 * Reply side of function 20058: built around a received body, it reads the account type and sales
 * department by field name.
 */
package com.wellebex.sdk.common.business.trade.login.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20058 of system 103.
 */
public class SafetyCodeResponse extends TradeRequest {
	public SafetyCodeResponse() {
		setSystemNo(103);
		setFunctionId(20058);
	}

	public SafetyCodeResponse(byte[] body) {
		super(body);
		// Runs after super(body), so 20058 replaces any id set by that constructor.
		setFunctionId(20058);
	}

	public String getAccountType() {
		return getString("account_type");
	}

	public String getSalesDepartment() {
		return getString("sales_department");
	}
}
