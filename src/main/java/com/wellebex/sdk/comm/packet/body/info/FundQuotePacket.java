package com.wellebex.sdk.comm.packet.body.info;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * The fund quote list (650): one row per fund.
 */
public class FundQuotePacket extends QuotePacket {
	public static final int FUNCTION_ID = 650;

	public FundQuotePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
