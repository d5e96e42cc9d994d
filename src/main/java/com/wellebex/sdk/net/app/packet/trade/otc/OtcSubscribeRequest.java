package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc subscribe request (OTC products): a trade packet, function 10405 of system 5003.
 */
public class OtcSubscribeRequest extends TradeRequest {
	public OtcSubscribeRequest() {
		super(5003, 10405);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
