/*
 * A trade packet for function 28504 of system 103 whose getters read the cash status, reserve
 * amount and set date and time as strings.
 */
package com.wellebex.protocol.message.body.model.trade.fundetc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28504 of system 103.
 */
public class ReserveInfoRequest extends TradeRequest {
	public ReserveInfoRequest() {
		setSystemNo(103);
		setFunctionId(28504);
	}

	/**
	 * Only the function id is set after super(body).
	 */
	public ReserveInfoRequest(byte[] body) {
		super(body);
		setFunctionId(28504);
	}

	public String getCashStatus() {
		return getString("cash_status");
	}

	public String getReserveAmount() {
		return getString("reserve_amount");
	}

	public String getSetDate() {
		return getString("set_date");
	}

	public String getSetTime() {
		return getString("set_time");
	}
}
