package com.wellebex.sdk.common.business.packets.quote.realtime;

import com.wellebex.quote.snapshot.QuoteBase;

public class QuoteTickPacket extends QuoteBase {
	public QuoteTickPacket() {
	}

	public QuoteTickPacket(byte[] body) {
		super(body);
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close_price");
	}

	public String getStockName() {
		return getString("stock_name");
	}
}
