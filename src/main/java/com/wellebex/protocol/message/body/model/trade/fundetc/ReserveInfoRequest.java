package com.wellebex.protocol.message.body.model.trade.fundetc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ReserveInfoRequest extends TradeRequest {
	public ReserveInfoRequest() {
	}

	public ReserveInfoRequest(byte[] body) {
		super(body);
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
