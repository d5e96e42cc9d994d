package com.wellebex.sdk.common.biz.model.entrust;

import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;

public class EntrustPriceInfo extends NewStockEntrustQuery {
	public EntrustPriceInfo() {
		setSystemNo(103);
		setFunctionId(301);
	}

	public EntrustPriceInfo(byte[] body) {
		super(body);
		setFunctionId(301);
	}
}
