package com.wellebex.sdk.net.app.packet.quote.extra;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Stock extra request (quotes): a quote packet, function 786 of system 109.
 */
public class StockExtraRequest extends QuotePacket {
	public StockExtraRequest() {
		super(109, 786);
	}
}
