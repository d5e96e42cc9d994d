package com.wellebex.sdk.net.app.packet.ifs.otc;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Ifs purchase request (OTC products): a trade packet, function 10604 of system 5003.
 */
public class IfsPurchaseRequest extends TradeRequest {
	public IfsPurchaseRequest() {
		super(5003, 10604);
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
