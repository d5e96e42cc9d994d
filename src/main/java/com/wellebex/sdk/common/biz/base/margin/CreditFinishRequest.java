package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28027 of system 103.
 */
public class CreditFinishRequest extends TradeRequest {
	public CreditFinishRequest() {
		setSystemNo(103);
		setFunctionId(28027);
	}

	public CreditFinishRequest(byte[] body) {
		super(body);
		setFunctionId(28027);
	}

	public void setBeginDate(String value) {
		putParam("begin_date", value);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setQueryFlag(String value) {
		putParam("query_flag", value);
	}
}
