package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

public class ResultSet extends QuoteBase {
	public ResultSet() {
	}

	public ResultSet(byte[] body) {
		super(body);
	}

	public String getCode() {
		return getString("stock_code");
	}

	public int getDataType() {
		return getInt("data_type");
	}

	public StockItem getStockItem() {
		return getStock();
	}

	public void setBegin(short value) {
		putParam("begin", String.valueOf(value));
	}

	public void setCount(short value) {
		putParam("count", String.valueOf(value));
	}

	public void setExtraParams(String value) {
		putParam("extra_params", value);
	}

	public void setFilterItem(StockItem stock) {
		setStockItem(stock);
	}

	public void setFilterItems(ArrayList<StockItem> value) {
		putParam("filter_items", String.valueOf(value));
	}

	public void setMarketType(int value) {
		putParam("exchange_type", String.valueOf(value));
	}

	public void setSessionId(int value) {
		putParam("session_id", String.valueOf(value));
	}

	public void setSortColumn(short value) {
		putParam("sort_column", String.valueOf(value));
	}

	public void setSortField(int value) {
		putParam("sort_field", String.valueOf(value));
	}

	public void setSortMode(byte value) {
		putParam("sort_mode", String.valueOf(value));
	}

	public void setSortOrder(byte value) {
		putParam("sort_order", String.valueOf(value));
	}

	public void setSortOrder(short value) {
		putParam("sort_order", String.valueOf(value));
	}
}
