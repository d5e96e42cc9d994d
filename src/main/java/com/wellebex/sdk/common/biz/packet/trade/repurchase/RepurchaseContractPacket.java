/*
 * Builds the system-103, function-28541 query, filtered by a begin date, end date and query type,
 * each written as its own parameter.
 */
package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.common.biz.packet.BizPacket;

/**
 * A trade packet, function 28541 of system 103.
 */
public class RepurchaseContractPacket extends BizPacket {
	public RepurchaseContractPacket() {
		setSystemNo(103);
		setFunctionId(28541);
	}

	public RepurchaseContractPacket(byte[] body) {
		super(body);
		setFunctionId(28541);
	}

	/**
	 * Dates go in as strings; no format is checked here.
	 */
	public void setBeginDate(String value) {
		putParam("begin_date", value);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
