package com.wellebex.sdk.comm.protocol.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.time.TimeItem;

/**
 * A request for the K-line items of a stock at given times (1027), such as its dividend dates.
 */
public class KlineDatePacket extends QuotePacket {
	public static final int FUNCTION_ID = 1027;

	public KlineDatePacket() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}

	public void setPeriod(short period) {
		setField("period", String.valueOf(period));
	}

	/** The times asked for, in seconds, joined by ','. */
	public void setDates(TimeItem[] dates) {
		StringBuilder sb = new StringBuilder();
		for (TimeItem item : dates) {
			if (item == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(item.getTime());
		}
		setField("dates", sb.toString());
	}
}
