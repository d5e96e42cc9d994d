package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

public class RealtimeSeries extends DataSeries {
	public RealtimeSeries() {
	}

	public RealtimeSeries(byte[] body) {
		super(body);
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
