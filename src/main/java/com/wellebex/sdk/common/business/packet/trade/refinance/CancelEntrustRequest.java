package com.wellebex.sdk.common.business.packet.trade.refinance;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 9052 of system 103.
 */
public class CancelEntrustRequest extends TradeRequest {
	public CancelEntrustRequest() {
		setSystemNo(103);
		setFunctionId(9052);
	}

	public CancelEntrustRequest(byte[] body) {
		super(body);
		setFunctionId(9052);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}

	/** The allotment number of the order to cancel, from its row. */
	public void setAllotNo(String value) {
		putParam("allot_no", value);
	}
}
