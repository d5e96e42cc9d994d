package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class MaxVolumeResponse extends TradeRequest {
	public MaxVolumeResponse() {
	}

	public MaxVolumeResponse(byte[] body) {
		super(body);
	}

	public String getAvailableVolume() {
		return getString("available_volume");
	}

	public void setPosition(int value) {
		putParam("position", String.valueOf(value));
	}
}
