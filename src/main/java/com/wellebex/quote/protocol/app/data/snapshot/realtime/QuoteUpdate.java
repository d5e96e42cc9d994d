package com.wellebex.quote.protocol.app.data.snapshot.realtime;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.model.StockItem;

public class QuoteUpdate extends QuoteBase {
	public QuoteUpdate() {
	}

	public QuoteUpdate(byte[] body) {
		super(body);
	}

	public float getBaseValue() {
		return (float) getDouble("base_value");
	}

	public int getCount() {
		return getInt("count");
	}

	public float getLastPrice() {
		return (float) getDouble("last_price");
	}

	public String getPriceText() {
		return getString("price_text");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
