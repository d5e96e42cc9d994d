/*
 * Builds a trade request carrying an amount, a reserve amount, an expiry date and a product id. As
 * in the other cash requests, the body constructor does not set the system number.
 */
package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28503 of system 103.
 */
public class ReserveSubmitRequest extends TradeRequest {
	public ReserveSubmitRequest() {
		setSystemNo(103);
		setFunctionId(28503);
	}

	public ReserveSubmitRequest(byte[] body) {
		super(body);
		setFunctionId(28503);
	}

	/**
	 * Stored as entrust_amount, separate from reserve_amount.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setExpiryDate(String value) {
		putParam("expiry_date", value);
	}

	public void setProductId(String value) {
		putParam("product_id", value);
	}

	public void setReserveAmount(String value) {
		putParam("reserve_amount", value);
	}
}
