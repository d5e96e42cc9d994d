package com.wellebex.sdk.protocol.biz.packet.quote;

import com.wellebex.quote.snapshot.QuoteBase;

public class LimitPriceInfo extends QuoteBase {
	public LimitPriceInfo() {
	}

	public LimitPriceInfo(byte[] body) {
		super(body);
	}

	public String getDownLimit() {
		return getString("down_limit");
	}

	public float getDownLimitPrice() {
		return (float) getDouble("down_limit_price");
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close_price");
	}

	public String getUpLimit() {
		return getString("up_limit");
	}

	public float getUpLimitPrice() {
		return (float) getDouble("up_limit_price");
	}
}
