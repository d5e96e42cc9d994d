/*
 * Builds a short list quote request, function 1541 of system 109. It is paged by begin and count,
 * sorted by field and order, and narrowed by a filter, a flag and a list of market types, all
 * stored as text fields.
 */
package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import java.util.List;

/**
 * Short list packet (quotes): a quote packet, function 1541 of system 109.
 */
public class ShortListPacket extends QuotePacket {
	public ShortListPacket() {
		super(109, 1541);
	}

	public void setBegin(short value) {
		setField("begin", String.valueOf(value));
	}

	public void setCount(short value) {
		setField("count", String.valueOf(value));
	}

	public void setFilter(long value) {
		setField("filter", String.valueOf(value));
	}

	public void setFlag(byte value) {
		setField("flag", String.valueOf(value));
	}

	public void setSortField(int value) {
		setField("sort_field", String.valueOf(value));
	}

	public void setSortOrder(byte value) {
		setField("sort_order", String.valueOf(value));
	}

	/**
	 * Joins the types with commas and no spaces, so [1, 2, 3] becomes "1,2,3". A null or empty
	 * list writes an empty string, and a null element is written as "null".
	 */
	public void setMarketTypes(List<Short> marketTypes) {
		StringBuilder sb = new StringBuilder();
		if (marketTypes != null) {
			for (Short t : marketTypes) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(t);
			}
		}
		setField("market_types", sb.toString());
	}
}
