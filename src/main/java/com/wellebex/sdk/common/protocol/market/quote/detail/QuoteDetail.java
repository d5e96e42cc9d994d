/*
 * Stock detail quote read from a received body. Most numeric getters go through number(), which
 * tries several column names in order, a numbered column first and a named one after, and gives
 * the first non-empty value. Missing or unreadable values come back as 0, so a 0 can't be told
 * apart from a true zero.
 */
package com.wellebex.sdk.common.protocol.market.quote.detail;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A stock's detail quote: name, prices, volume, turnover and, for funds, the net value
 * ("prev_value", "value_scale") and its time ("trade_time", HHmmss).
 */
public class QuoteDetail extends QuotePacket {
	public QuoteDetail() {
	}

	public QuoteDetail(byte[] body) {
		super(body);
	}

	/**
	 * Same lookup as number(), narrowed to float.
	 */
	private float price(String... columns) {
		return (float) number(columns);
	}

	/**
	 * The first non-empty column decides. With "47" empty and high_price "10.5", the result is
	 * 10.5. Surrounding spaces are trimmed before parsing.
	 */
	private double number(String... columns) {
		for (String c : columns) {
			String v = getString(c);
			if (v != null && v.length() > 0) {
				try {
					return Double.parseDouble(v.trim());
				} catch (NumberFormatException e) {
					// Bad text gives 0 at once; later columns are not tried.
					return 0;
				}
			}
		}
		// None of the columns had a value.
		return 0;
	}

	public String getStockCode() {
		return getString("code");
	}

	public String getStockName() {
		String name = getString("stock_name");
		// Falls back to column "1" only when stock_name is null, not when it is empty.
		return name != null ? name : getString("1");
	}

	public float getHighPrice() {
		return price("47", "high_price");
	}

	public float getLowPrice() {
		return price("48", "low_price");
	}

	public float getPrevValue() {
		return price("prev_value", "2", "prev_close");
	}

	public float getValueScale() {
		return price("value_scale");
	}

	/**
	 * The HHmmss value goes through float, which holds six-digit times exactly (143025 stays
	 * 143025), then becomes a long.
	 */
	public long getTradeTime() {
		return (long) price("trade_time");
	}

	public float getTurnover() {
		return price("51", "amount");
	}

	/**
	 * Parsed as a double and cut to int, so any fraction is dropped.
	 */
	public int getVolume() {
		return (int) number("50", "volume");
	}

	/** Limits, settlement prices and an option's terms ("contract_unit", "exercise_price", dates). */
	public float getUpperLimit() {
		return price("up_price");
	}

	public float getLowerLimit() {
		return price("down_price");
	}

	public float getSettlePrice() {
		return price("settle_price");
	}

	public float getPreSettlePrice() {
		// Falls back to the previous close when pre_settle is empty.
		return price("pre_settle", "2", "prev_close");
	}

	public int getContractUnit() {
		return getInt("contract_unit");
	}

	public float getExercisePrice() {
		return price("exercise_price");
	}

	public String getStartDate() {
		return getString("start_date");
	}

	public String getEndDate() {
		return getString("end_date");
	}
}
