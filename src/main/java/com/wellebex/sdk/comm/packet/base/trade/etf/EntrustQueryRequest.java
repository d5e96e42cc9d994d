/*
 * Builds a request to system 103 with function id 9833. Its only own param, "account_content", is
 * passed on unchanged.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF entrust query.
 */
public class EntrustQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 9833;

	public EntrustQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setAccountContent(String accountContent) {
		putParam("account_content", accountContent);
	}
}
