package com.wellebex.sdk.protocol.packet.biz.ext.newstock;

import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;

/**
 * A trade packet, function 28525 of system 103.
 */
public class NewStockRationQuery extends NewStockEntrustQuery {
	public NewStockRationQuery() {
	}

	public NewStockRationQuery(byte[] body) {
		super(body);
		setFunctionId(28525);
	}

	/** The market of the code the user typed (its exchange type). */}
