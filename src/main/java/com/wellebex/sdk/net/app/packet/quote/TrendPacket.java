package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Trend packet (quotes): a quote packet, function 780 of system 109.
 */
public class TrendPacket extends QuotePacket {
	public TrendPacket() {
		super(109, 780);
	}

	public void setFlag(short value) {
		setField("flag", String.valueOf(value));
	}

	public void setSeq(short value) {
		setField("seq", String.valueOf(value));
	}

	/** The trend's start index, a request field (an int index moves the reply's cursor). */
	public void setIndex(short value) {
		setField("index", String.valueOf(value));
	}
}
