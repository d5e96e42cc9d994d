package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

public class MinuteSeries extends DataSeries {
	public MinuteSeries() {
	}

	public MinuteSeries(byte[] body) {
		super(body);
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public float getPriceUnit() {
		return (float) getDouble("price_unit");
	}

	public int getRecordCount() {
		return getInt("record_count");
	}

	public void setBeginIndex(short value) {
		putParam("begin_index", String.valueOf(value));
	}

	public void setCount(short value) {
		putParam("count", String.valueOf(value));
	}

	public void setStart(short value) {
		putParam("start", String.valueOf(value));
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
