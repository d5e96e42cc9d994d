package com.wellebex.sdk.common.biz.model.entrust;

import com.wellebex.sdk.protocol.packet.biz.trade.NewStockEntrustQuery;

public class EntrustPriceInfo extends NewStockEntrustQuery {
	public EntrustPriceInfo() {
	}

	public EntrustPriceInfo(byte[] body) {
		super(body);
	}
}
