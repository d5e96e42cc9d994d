package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.QuoteField;
import com.wellebex.sdk.model.StockItem;

import java.util.ArrayList;

/**
 * A sorted quote report (function 5009): asks for a market's stocks sorted by a quote field, a
 * page at a time; the reply has one row per stock with a column per quote field id.
 * A field holding a stock ("codeType-code") reads as a StockItem, field 117 as the row's detail.
 */
public class ResultSet extends QuoteBase {
	public static final int FUNCTION_ID = 5009;
	public static final byte DETAIL_FIELD = 117;

	public ResultSet() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public ResultSet(byte[] body) {
		super(body);
	}

	/** Moves to a row of the list. */
	public void seek(int row) {
		moveTo(row);
	}

	public void setMarketType(int marketType) {
		setField("market_type", String.valueOf(marketType));
	}

	public void setBegin(short begin) {
		setField("begin", String.valueOf(begin));
	}

	public void setCount(short count) {
		setField("count", String.valueOf(count));
	}

	public void setSortField(int field) {
		setField("sort_field", String.valueOf(field));
	}

	/*
	 * BaseSortRequest hands its start, count, sort field and order through setSortColumn, the short
	 * setSortOrder, setSessionId and setSortMode, in the order its callers give them.
	 */
	public void setSortColumn(short begin) {
		setField("begin", String.valueOf(begin));
	}

	/** 0 ascending, 1 descending. */
	public void setSortOrder(byte order) {
		setField("sort_order", String.valueOf(order));
	}

	public void setSortOrder(short count) {
		setField("count", String.valueOf(count));
	}

	public void setSortMode(byte order) {
		setField("sort_order", String.valueOf(order));
	}

	public void setSessionId(int field) {
		setField("sort_field", String.valueOf(field));
	}

	/** Extra request bytes, as numbers joined by ','. */
	public void setExtraParams(byte[] params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (byte b : params) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(b);
			}
		}
		setField("extra", sb.toString());
	}

	public void setFilterItem(StockItem stock) {
		setStockItem(stock);
	}

	public void setFilterItems(ArrayList<StockItem> stocks) {
		setStocks(stocks);
	}

	/** What the reply answers: its function id. */
	public int getDataType() {
		return getFunctionId();
	}

	/** The current row's stock: its code and code type. */
	public StockItem getCode() {
		return getStock();
	}

	/** The current row's value of a quote field id. */
	public String getString(byte fieldId) {
		return getString(String.valueOf(fieldId & 0xFF));
	}

	public String getFieldString(byte fieldId) {
		return getString(fieldId);
	}

	/** A field's text; {@link #getObject} reads it as a stock or detail. */
	@Override
	public String getField(byte fieldId) {
		return getString(fieldId);
	}

	@Override
	public String getFieldValue(byte fieldId) {
		return getString(fieldId);
	}

	public Object getFieldObject(byte fieldId) {
		return getObject(fieldId);
	}

	/** A field's value: a StockItem for "codeType-code", the row's detail for 117, else its text. */
	public Object getObject(byte fieldId) {
		if (fieldId == DETAIL_FIELD) {
			QuoteField detail = new QuoteField();
			for (int c = 0; c < getColumnCount(); c++) {
				detail.setField(getColumnName(c), super.getString(c));
			}
			return detail;
		}
		String v = getString(fieldId);
		if (v != null && v.matches("\\d+-\\w+")) {
			return new StockItem(v);
		}
		return v;
	}
}
