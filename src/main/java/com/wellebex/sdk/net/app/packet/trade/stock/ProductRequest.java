/*
 * Builds a system 103, function 7290 product query filtered by product code, status and a date
 * range. Each setter stores one string under a fixed key.
 */
package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Product request (stock trading): a trade packet, function 7290 of system 103.
 */
public class ProductRequest extends TradeRequest {
	public ProductRequest() {
		super(103, 7290);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}

	/**
	 * The start date is sent under begin_date, the same key LendingQuery uses.
	 */
	public void setStartDate(String value) {
		putParam("begin_date", value);
	}

	public void setStatus(String value) {
		putParam("status", value);
	}
}
