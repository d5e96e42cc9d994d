package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf query (ETF, bank and cash products): a trade packet, function 9501 of system 103.
 */
public class EtfQuery extends TradeRequest {
	public EtfQuery() {
		super(103, 9501);
	}

	public void setComponentCode(String value) {
		putParam("component_code", value);
	}

	public void setEtfCode(String value) {
		putParam("etf_code", value);
	}
}
