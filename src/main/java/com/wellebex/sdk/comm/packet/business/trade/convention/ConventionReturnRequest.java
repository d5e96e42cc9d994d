package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase return entrust (9016) on a chosen contract; the reply carries the entrust number.
 */
public class ConventionReturnRequest extends TradePacket {
	public static final int FUNCTION_ID = 9016;

	public ConventionReturnRequest() {
		super(103, FUNCTION_ID);
	}

	public ConventionReturnRequest(byte[] body) {
		super(body);
	}

	public void setCode(String code) {
		putParam("code", code);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
