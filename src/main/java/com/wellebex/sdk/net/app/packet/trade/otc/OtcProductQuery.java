package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc product query (OTC products): a trade packet, function 10400 of system 5003.
 */
public class OtcProductQuery extends TradeRequest {
	public OtcProductQuery() {
		super(5003, 10400);
	}

	public void setTaCode(String value) {
		putParam("prodta_no", value);
	}
}
