package com.wellebex.sdk.comm.protocol.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.time.TimeItem;

import java.util.Calendar;
import java.util.List;

/**
 * A K-line request and its reply (1026): the stock, the period, the first item and the count go
 * out; one row per K-line item (date, open, high, low, close, volume, amount) comes back.
 */
public class KlinePacket extends QuotePacket {
	public static final int FUNCTION_ID = 1026;

	public KlinePacket() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public KlinePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}

	public void setStartIndex(int startIndex) {
		setField("start_index", String.valueOf(startIndex));
	}

	public void setCount(short count) {
		setField("count", String.valueOf(count));
	}

	public void setPeriod(short period) {
		setField("period", String.valueOf(period));
	}

	/** The K-line items, or null when the reply has none. */
	public List<List<String>> getKlineData() {
		return getRecords();
	}

	/** The time of a date (yyyyMMdd) and a time of day (HHmm) in seconds, read in the calendar's zone. */
	public static int toDateValue(Calendar calendar, int date, int time) {
		calendar.clear();
		calendar.set(date / 10000, date / 100 % 100 - 1, date % 100, time / 100, time % 100, 0);
		return (int) (calendar.getTimeInMillis() / 1000L);
	}

	/** The K-line item of the given period that holds the given time (seconds). */
	public static TimeItem toTimeItem(int time, short period) {
		return new TimeItem(time, period);
	}
}
