package com.wellebex.sdk.common.biz.packet.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RepurchaseStockSupplementPacket extends TradeRequest {
	public RepurchaseStockSupplementPacket() {
	}

	public RepurchaseStockSupplementPacket(byte[] body) {
		super(body);
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}

	public void setRemark(String value) {
		putParam("remark", value);
	}
}
