package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7762 of system 103.
 */
public class MaxVolumeResponse extends TradeRequest {
	public MaxVolumeResponse() {
		setSystemNo(103);
		setFunctionId(7762);
	}

	public MaxVolumeResponse(byte[] body) {
		super(body);
		setFunctionId(7762);
	}

	public String getAvailableVolume() {
		return getString("enable_amount");
	}

	/** Makes a row of the reply current. */
	public void setPosition(int value) {
		setIndex(value);
	}
}
