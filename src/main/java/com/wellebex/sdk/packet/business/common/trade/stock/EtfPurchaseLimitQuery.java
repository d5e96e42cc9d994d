package com.wellebex.sdk.packet.business.common.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Etf purchase limit query (ETF, bank and cash products): a trade packet, function 9508 of system 103.
 */
public class EtfPurchaseLimitQuery extends TradeRequest {
	public EtfPurchaseLimitQuery() {
		super(103, 9508);
	}

	public void setEntrustDirection(String value) {
		putParam("entrust_bs", value);
	}
}
