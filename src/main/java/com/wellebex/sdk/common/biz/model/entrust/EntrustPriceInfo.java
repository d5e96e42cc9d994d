/*
 * Puts system 103 and function 301 on the base new-stock entrust query, after the base constructor
 * has run.
 */
package com.wellebex.sdk.common.biz.model.entrust;

import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;

/**
 * A trade packet, function 301 of system 103.
 */
public class EntrustPriceInfo extends NewStockEntrustQuery {
	public EntrustPriceInfo() {
		setSystemNo(103);
		setFunctionId(301);
	}

	public EntrustPriceInfo(byte[] body) {
		super(body);
		setFunctionId(301);
	}
}
