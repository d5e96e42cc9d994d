package com.wellebex.quote.snapshot;

import com.wellebex.quote.protocol.packet.reply.snapshot.trade.TradeRecord;

/**
 * The minute trend of a stock over several days (function 783): asks from a start index for a
 * count of days; each row is a point ("time", "price", "avg_price", "volume").
 */
public class MinuteSeries extends DataSeries {
	public static final int FUNCTION_ID = 783;

	public MinuteSeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public MinuteSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public void setBeginIndex(short index) {
		setField("begin", String.valueOf(index));
	}

	public void setStart(short index) {
		setField("begin", String.valueOf(index));
	}

	public void setCount(short count) {
		setField("count", String.valueOf(count));
	}

	public int getRecordCount() {
		return getRowCount();
	}

	/** A point as a record, or an empty one past the end. */
	public TradeRecord getRecord(int point) {
		if (point < 0 || point >= getRowCount()) {
			return new TradeRecord(0, 0, -1);
		}
		int keep = getIndex();
		setIndex(point);
		TradeRecord r = new TradeRecord(getInt("time"), getPrice(), getVolume());
		setIndex(keep);
		return r;
	}

	public float getAveragePriceAt(int point) {
		int keep = getIndex();
		setIndex(point);
		float p = getAveragePrice();
		setIndex(keep);
		return p;
	}

	/** What a record's price is divided by ("price_unit"); 1 when prices travel as decimals. */
	public float getPriceUnit() {
		float unit = price("price_unit");
		return unit > 0 ? unit : 1f;
	}
}
