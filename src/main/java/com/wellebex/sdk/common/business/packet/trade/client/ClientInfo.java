/*
 * Reads the client's details from a system-103 reply of function FUNCTION_ID; each getter returns
 * one named column as a string, and several names match what OpenAccountRequest writes.
 */
package com.wellebex.sdk.common.business.packet.trade.client;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The client's details (function 9602 of system 103), read from the reply's first row.
 */
public class ClientInfo extends TradeRequest {
	/**
	 * Both constructors set the function id from this constant, so changing it changes both.
	 */
	public static final int FUNCTION_ID = 9602;

	public ClientInfo() {
		setSystemNo(103);
		setFunctionId(FUNCTION_ID);
	}

	public ClientInfo(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * account_capital, bank_no and client_number are the keys OpenAccountRequest sends as
	 * parameters.
	 */
	public String getAccountCapital() {
		return getString("account_capital");
	}

	public String getAddress() {
		return getString("address");
	}

	public String getBankNo() {
		return getString("bank_no");
	}

	public String getCity() {
		return getString("city");
	}

	public String getClientName() {
		return getString("client_name");
	}

	public String getClientNumber() {
		return getString("client_number");
	}

	public String getClientStatus() {
		return getString("client_status");
	}

	public String getClientType() {
		return getString("client_type");
	}

	public String getEmail() {
		return getString("email");
	}

	/**
	 * Getters return whatever getString gives for the column, with no null handling here, unlike
	 * RecordPacket.getColumnValue.
	 */
	public String getIdKind() {
		return getString("id_kind");
	}

	public String getIdNo() {
		return getString("id_no");
	}

	public String getNationality() {
		return getString("nationality");
	}

	public String getOpenDate() {
		return getString("open_date");
	}

	public String getPhoneCode() {
		return getString("phone_code");
	}

	public String getProvince() {
		return getString("province");
	}

	public String getRemark() {
		return getString("remark");
	}

	public String getSection() {
		return getString("section");
	}
}
