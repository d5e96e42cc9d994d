package com.wellebex.sdk.comm.packet.body.info;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * The exchange rate reply (219): the rate of the H shares against the A shares in "rate".
 */
public class ExchangeRatePacket extends QuotePacket {
	public static final int FUNCTION_ID = 219;

	public ExchangeRatePacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public String getRate() {
		return getString("rate");
	}
}
