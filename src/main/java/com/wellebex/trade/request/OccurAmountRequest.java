package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 722 of system 103.
 */
public class OccurAmountRequest extends TradeRequest {
	public OccurAmountRequest() {
		setSystemNo(103);
		setFunctionId(722);
	}

	public OccurAmountRequest(byte[] body) {
		super(body);
		setFunctionId(722);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setHolderCode(String value) {
		putParam("stock_account", value);
	}

	/** The compact the returned stock pays back. */
	public void setCompactId(String value) {
		putParam("compact_id", value);
	}
}
