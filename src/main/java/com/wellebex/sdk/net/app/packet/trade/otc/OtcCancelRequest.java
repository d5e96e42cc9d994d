package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc cancel request (OTC products): a trade packet, function 10407 of system 5003.
 */
public class OtcCancelRequest extends TradeRequest {
	public OtcCancelRequest() {
		super(5003, 10407);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setSerialNo(String value) {
		putParam("serial_no", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
