package com.wellebex.quote.snapshot;


public class DataSeries extends QuoteBase {
	public DataSeries() {
	}

	public DataSeries(byte[] body) {
		super(body);
	}

	public String getAveragePrice() {
		return getString("average_price");
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public String getShareVolume() {
		return getString("share_volume");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}
}
