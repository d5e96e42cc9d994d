package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

public class ExtendedSeries extends DataSeries {
	public ExtendedSeries() {
	}

	public ExtendedSeries(byte[] body) {
		super(body);
	}

	public float getAverageRatio() {
		return (float) getDouble("average_ratio");
	}

	public int getCount() {
		return getInt("count");
	}

	public String getItem() {
		return getString("item");
	}

	public float getLastPrice() {
		return (float) getDouble("last_price");
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}

	public String getVolumeText() {
		return getString("volume_text");
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
