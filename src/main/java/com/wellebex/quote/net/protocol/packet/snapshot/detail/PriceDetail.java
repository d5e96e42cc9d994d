package com.wellebex.quote.net.protocol.packet.snapshot.detail;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A stock's price details (function 1541): reference and limit prices and auction figures.
 * Prices read as int are in thousandths, as the screens divide them by 1000.
 */
public class PriceDetail extends QuoteBase {
	public static final int FUNCTION_ID = 1541;

	public PriceDetail() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public PriceDetail(byte[] body) {
		super(body);
	}

	private int thousandths(String... columns) {
		return Math.round(price(columns) * 1000);
	}

	public int getUpperLimit() {
		return thousandths("up_price");
	}

	public int getLowerLimit() {
		return thousandths("down_price");
	}

	public int getReferencePrice() {
		return thousandths("reference_price", "prev_close", "2");
	}

	public int getIep() {
		return thousandths("iep");
	}

	public long getIev() {
		return number("iev");
	}

	public int getBalanceFlag() {
		return getInt("balance_flag");
	}

	public long getBalance() {
		return number("balance");
	}

	public int getStartTime() {
		return getInt("start_time");
	}

	public int getEndTime() {
		return getInt("end_time");
	}

	public float getBasePrice() {
		return price("base_price", "prev_close", "2");
	}

	public float getOpenInterest() {
		return price("open_interest");
	}

	public float getRatio() {
		return price("ratio");
	}

	public float getReferenceValue() {
		return price("reference_value");
	}

	/** Volumes and amount in ten thousands, as the screens multiply them by 10000. */
	public long getTotalVolume() {
		return getVolume() / 10000;
	}

	public long getFloatVolume() {
		return number("float_volume") / 10000;
	}

	public long getAmount() {
		return (long) (getTotalAmount() / 10000);
	}

	public long getSequenceNo() {
		return number("seq");
	}

	/** The detail of a row. */
	public PriceDetail getItem(int row) {
		setIndex(row);
		return this;
	}
}
