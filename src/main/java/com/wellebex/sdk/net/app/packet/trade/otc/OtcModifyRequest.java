package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc modify request (OTC products): a trade packet, function 10410 of system 5003.
 */
public class OtcModifyRequest extends TradeRequest {
	public OtcModifyRequest() {
		super(5003, 10410);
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

	public void setTargetCode(String value) {
		putParam("target_code", value);
	}
}
