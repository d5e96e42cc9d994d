/*
 * Puts system 103 and function 301 on the base new-stock ration query; EntrustPriceInfo uses the
 * same two ids.
 */
package com.wellebex.sdk.common.biz.model.trade.query;

import com.wellebex.sdk.protocol.packet.biz.ext.newstock.NewStockRationQuery;

/**
 * A trade packet, function 301 of system 103.
 */
public class StockInfoResult extends NewStockRationQuery {
	public StockInfoResult() {
		setSystemNo(103);
		setFunctionId(301);
	}

	public StockInfoResult(byte[] body) {
		super(body);
		setFunctionId(301);
	}
}
