package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Item index packet (quotes): the day's last count trades (成交明细), function 1543 of system 109,
 * the id of its reply, QuoteCurrDayTickQueryPacket.
 */
public class ItemIndexPacket extends QuotePacket {
	public ItemIndexPacket() {
		super(109, 1543);
	}

	public void setCount(int value) {
		setField("count", String.valueOf(value));
	}
}
