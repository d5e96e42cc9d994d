package com.wellebex.sdk.common.protocol.market.quote.detail;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteDetail extends QuotePacket {
	public QuoteDetail() {
	}

	public QuoteDetail(byte[] body) {
		super(body);
	}

	public float getHighPrice() {
		return (float) getDouble("high_price");
	}

	public float getLowPrice() {
		return (float) getDouble("low_price");
	}

	public float getPrevValue() {
		return (float) getDouble("prev_value");
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public long getTradeTime() {
		return (long) getDouble("trade_time");
	}

	public String getTurnover() {
		return getString("turnover");
	}

	public float getValueScale() {
		return (float) getDouble("value_scale");
	}

	public int getVolume() {
		return getInt("volume");
	}
}
