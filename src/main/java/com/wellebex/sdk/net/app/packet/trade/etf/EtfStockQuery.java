package com.wellebex.sdk.net.app.packet.trade.etf;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf stock query (ETF, bank and cash products): a trade packet, function 9503 of system 103.
 */
public class EtfStockQuery extends TradeRequest {
	public EtfStockQuery() {
		super(103, 9503);
	}

	public void setEtfCode(String value) {
		putParam("etf_code", value);
	}
}
