package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Item index packet (quotes): a quote packet, function 781 of system 109.
 */
public class ItemIndexPacket extends QuotePacket {
	public ItemIndexPacket() {
		super(109, 781);
	}

	public void setCount(int value) {
		setField("count", String.valueOf(value));
	}
}
