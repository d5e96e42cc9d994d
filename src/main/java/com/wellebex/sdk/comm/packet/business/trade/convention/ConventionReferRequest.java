package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase refer entrust (9015) on a chosen contract; the reply carries the entrust number.
 */
public class ConventionReferRequest extends TradePacket {
	public static final int FUNCTION_ID = 9015;

	public ConventionReferRequest() {
		super(103, FUNCTION_ID);
	}

	public ConventionReferRequest(byte[] body) {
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
