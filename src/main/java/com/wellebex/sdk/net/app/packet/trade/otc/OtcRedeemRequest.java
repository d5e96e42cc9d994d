package com.wellebex.sdk.net.app.packet.trade.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Otc redeem request (OTC products): a trade packet, function 10406 of system 5003.
 */
public class OtcRedeemRequest extends TradeRequest {
	public OtcRedeemRequest() {
		super(5003, 10406);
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
