package com.wellebex.sdk.core.packet.base.trade.neeq;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Quote order request (third market, IPO and orders): a trade packet, function 332 of system 103.
 */
public class QuoteOrderRequest extends TradeRequest {
	public QuoteOrderRequest() {
		super(103, 332);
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
