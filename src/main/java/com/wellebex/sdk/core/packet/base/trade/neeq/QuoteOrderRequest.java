package com.wellebex.sdk.core.packet.base.trade.neeq;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The NEEQ buy pages' amount query: a trade packet, function 301 of system 103 (the stock, its price and
 * account), answered with the amount that may be bought, which the pages read as a 301 reply.
 */
public class QuoteOrderRequest extends TradeRequest {
	public QuoteOrderRequest() {
		super(103, 301);
	}

	public void setBusinessFlag(String value) {
		putParam("business_flag", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setSeatNo(String value) {
		putParam("seat_no", value);
	}

	public void setShareholderCode(String value) {
		putParam("stock_account", value);
	}
}
