/*
 * Builds the system-103, function-702 margin buy packet with entrust type, price drop and request
 * flag parameters, and reads enable_amount back.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 702 of system 103.
 */
public class MarginBuyRequest extends TradeRequest {
	public MarginBuyRequest() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public MarginBuyRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}

	/**
	 * enable_amount is also the column MaxVolumeResponse.getAvailableVolume reads;
	 * CreditOrderRequest inherits this reader.
	 */
	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setPriceDrop(String value) {
		putParam("price_drop", value);
	}

	public void setRequestFlag(String value) {
		putParam("request_flag", value);
	}
}
