/*
 * A trade packet for function 210 of system 103: setters put the registration fields into the
 * request through putParam, and getters read the reply's certificate, phone and result fields by
 * name.
 */
package com.wellebex.protocol.common.business.packet.register;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 210 of system 103.
 */
public class RegisterPacket extends TradeRequest {
	public RegisterPacket() {
		setSystemNo(103);
		setFunctionId(210);
	}

	public RegisterPacket(byte[] body) {
		super(body);
		setFunctionId(210);
	}

	public String getCert() {
		return getString("cert");
	}

	public String getPhone() {
		return getString("mobile_tel");
	}

	/**
	 * Read through getInt, unlike the other reply fields, which come back as strings.
	 */
	public int getResultCode() {
		return getInt("result_code");
	}

	public String getResultInfo() {
		return getString("result_info");
	}

	public String getResultMessage() {
		return getString("result_message");
	}

	public String getUserCert() {
		return getString("user_cert");
	}

	public void setCheckType(String value) {
		putParam("check_type", value);
	}

	public void setDeviceId(String value) {
		putParam("device_id", value);
	}

	/**
	 * The long is written as its decimal text, so 2 goes in as "2".
	 */
	public void setOperationType(long value) {
		putParam("operation_type", String.valueOf(value));
	}

	/**
	 * Uses the key mobile_tel, the same one getPhone reads.
	 */
	public void setPhone(String value) {
		putParam("mobile_tel", value);
	}

	public void setPlatformName(String value) {
		putParam("platform_name", value);
	}

	public void setRecommender(String value) {
		putParam("recommender", value);
	}

	/**
	 * Both overloads write the same text for the same number under register_type, e.g. 5 and 5L
	 * both give "5".
	 */
	public void setRegisterType(int value) {
		putParam("register_type", String.valueOf(value));
	}

	public void setRegisterType(long value) {
		putParam("register_type", String.valueOf(value));
	}

	public void setSubscriberId(String value) {
		putParam("subscriber_id", value);
	}

	public void setVerifyCode(String value) {
		putParam("verify_code", value);
	}

	public void setVersion(String value) {
		putParam("version", value);
	}
}
