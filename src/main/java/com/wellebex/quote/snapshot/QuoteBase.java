package com.wellebex.quote.snapshot;

import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.app.packet.quote.SeriesPacket;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * One item of a quote reply (a snapshot, a series, a tick list ...): its rows, one per stock or
 * per point, with the quote fields under the server's column names ("code", "code_type",
 * "stock_name", and the field ids: 2 previous close, 46 open, 47 high, 48 low, 49 last,
 * 50 volume, 51 amount; or "prev_close", "last_price" ...). The price field ids travel in units of
 * the stock's price unit (thousandths), the named columns as decimals; the getters give prices.
 */
public class QuoteBase extends SeriesPacket {
	private static final List<String> PRICE_FIELDS = Arrays.asList("2", "46", "47", "48", "49", "77");
	/** The price field ids read as the wire carries them, undivided (a push's rows, which their readers divide). */
	protected boolean raw;

	public QuoteBase() {
	}

	public QuoteBase(byte[] body) {
		setBody(body);
	}

	/** Asks for the given stock. */
	public void setStock(StockItem stock) {
		setStockItem(stock);
	}

	public String getStockName() {
		String name = getString("stock_name");
		return name != null ? name : getString("1");
	}

	public boolean isSameStock(StockItem stock) {
		return matches(stock);
	}

	/** The stock of the current row, or of the request when the rows name none. */
	public CodeInfo getStockItem() {
		StockItem s;
		if (getString("code") != null) {
			s = getStock();
		} else {
			String codes = getString("codes");
			if (codes == null || codes.length() == 0) {
				return null;
			}
			s = new StockItem(codes.split(",")[0]);
		}
		return new CodeInfo(s.getCode(), s.getCodeType());
	}

	public StockItem getItem() {
		return getStockItem();
	}

	public CodeInfo getCodeInfo() {
		return getStockItem();
	}

	public int getStockType() {
		return getInt("code_type");
	}

	/** How many rows (stocks or points) the item holds. */
	public int getCount() {
		return getRowCount();
	}

	public void select(int row) {
		setIndex(row);
	}

	/** The first of the named columns present in the current row, as a float; 0 when none is. */
	protected float price(String... columns) {
		for (String c : columns) {
			String v = getString(c);
			if (v != null && v.length() > 0) {
				try {
					float f = Float.parseFloat(v.trim());
					return PRICE_FIELDS.contains(c) && !raw ? f / StringUtils.getPriceUnit(getStock()) : f;
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}

	protected long number(String... columns) {
		for (String c : columns) {
			String v = getString(c);
			if (v != null && v.length() > 0) {
				try {
					double d = Double.parseDouble(v.trim());
					return (long) (PRICE_FIELDS.contains(c) && !raw ? d / StringUtils.getPriceUnit(getStock()) : d);
				} catch (NumberFormatException e) {
					return 0;
				}
			}
		}
		return 0;
	}

	public float getLastPrice() {
		return price("49", "last_price", "price");
	}

	public float getNewPrice() {
		return getLastPrice();
	}

	public float getPrice() {
		return getLastPrice();
	}

	public float getPrevClosePrice() {
		return price("2", "77", "prev_close");
	}

	public float getPreClosePrice() {
		return getPrevClosePrice();
	}

	public float getPrevClose() {
		return getPrevClosePrice();
	}

	public float getOpenPrice() {
		return price("46", "open_price");
	}

	public float getHighPrice() {
		return price("47", "high_price");
	}

	public float getLowPrice() {
		return price("48", "low_price");
	}

	public long getVolume() {
		return number("50", "volume");
	}

	public String getVolumeText() {
		return String.valueOf(getVolume());
	}

	public float getTotalAmount() {
		return price("51", "amount");
	}

	public int getSeqNo() {
		return getInt("seq");
	}
}
