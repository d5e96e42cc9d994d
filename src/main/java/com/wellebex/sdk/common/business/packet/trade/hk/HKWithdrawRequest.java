package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKWithdrawRequest extends TradeRequest {
	public HKWithdrawRequest() {
	}

	public HKWithdrawRequest(byte[] body) {
		super(body);
	}

	public void setClientType(String value) {
		putParam("client_type", value);
	}

	public void setEntrustNo(String value) {
		putParam("entrust_no", value);
	}
}
