package com.wellebex.quote.snapshot;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpResponse;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A quote request or reply. The request names stocks ("codes": "codeType-code" joined by ',') and
 * quote field ids ("fields": numbers joined by ','). The reply has one row per stock, with the
 * columns "code", "code_type" and one column per field id, named by the id's number.
 */
public class QuotePacket extends FieldParser {
	public static final int FUNCTION_ID = 513;
	public static final int QUOTE_SYSTEM = 109;

	public QuotePacket() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public QuotePacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public QuotePacket(byte[] body) {
		super(body);
		functionId = FUNCTION_ID;
	}

	/** A quote that came over HTTP as JSON; see getJson. */
	public QuotePacket(HttpResponse response) {
		this(response.getBody());
	}

	/** The body read as a JSON object, or an empty one when it is not JSON. */
	public JSONObject getJson() {
		if (body != null) {
			try {
				return new JSONObject(new String(body, StandardCharsets.UTF_8));
			} catch (JSONException e) {
				// not JSON: empty
			}
		}
		return new JSONObject();
	}

	/** The function id a reply names for its follow-up ("handle" column). */
	public int getHandle() {
		return getInt("handle");
	}

	public void setStocks(List<StockItem> stocks) {
		StringBuilder sb = new StringBuilder();
		if (stocks != null) {
			for (StockItem s : stocks) {
				if (s == null) {
					continue;
				}
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(s.getFullCode());
			}
		}
		setField("codes", sb.toString());
	}

	public void setStockItem(StockItem stock) {
		setField("codes", stock == null ? "" : stock.getFullCode());
	}

	public void setCodeInfo(StockItem stock) {
		setStockItem(stock);
	}

	public void setFields(byte[] ids) {
		StringBuilder sb = new StringBuilder();
		if (ids != null) {
			for (byte b : ids) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(b);
			}
		}
		setField("fields", sb.toString());
	}

	/** The value of a quote field in the current row, or null. */
	public Object getField(byte id) {
		return getString(String.valueOf(id));
	}

	public String getStringField(byte id) {
		return getString(String.valueOf(id));
	}

	public Object getFieldValue(byte id) {
		return getString(String.valueOf(id));
	}

	/** The stock of the current row. */
	public StockItem getStock() {
		return new StockItem(getString("code"), getInt("code_type"));
	}

	public StockItem getCodeInfo() {
		return getStock();
	}

	/** Makes the row of the given stock current; false when the reply has none. */
	public boolean seek(StockItem stock) {
		if (stock == null) {
			return false;
		}
		for (int r = 0; r < getRowCount(); r++) {
			setIndex(r);
			if (stock.isSameStock(getStock())) {
				return true;
			}
		}
		return false;
	}

	public boolean containsStock(StockItem stock) {
		int keep = getIndex();
		boolean found = seek(stock);
		setIndex(keep);
		return found;
	}

	public boolean matches(StockItem stock) {
		return stock != null && stock.isSameStock(getStock());
	}

	/** Whether the current row quotes the stock of this code. */
	public boolean matches(String code) {
		StockItem s = getStock();
		return code != null && s != null && code.equals(s.getCode());
	}

	/** What a price field read from this packet is divided by: the stock's price unit. */
	public int getPriceScale() {
		int scale = getInt("price_scale");
		return scale > 0 ? scale : (int) StringUtils.getPriceUnit(getStock());
	}
}
