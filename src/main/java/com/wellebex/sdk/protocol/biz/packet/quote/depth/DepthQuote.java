package com.wellebex.sdk.protocol.biz.packet.quote.depth;

import com.wellebex.quote.snapshot.fiverate.FiveRatePacket;

/**
 * A quote packet, function 554 of system 109.
 */
public class DepthQuote extends FiveRatePacket {

	public DepthQuote() {
	}

	public DepthQuote(byte[] body) {
		super(body);
	}
}
