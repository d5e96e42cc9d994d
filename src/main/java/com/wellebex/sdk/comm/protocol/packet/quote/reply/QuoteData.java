package com.wellebex.sdk.comm.protocol.packet.quote.reply;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote reply item that updates a stock's live quote (five levels, order queue, realtime):
 * the K-line screens take its price and keep it as the stock's detail.
 */
public class QuoteData extends QuoteBase {
	public QuoteData() {
	}

	public QuoteData(byte[] body) {
		super(body);
	}

	/** This quote, kept by the screens as the stock's detail. */
	public QuoteData getQuoteDetail() {
		return this;
	}
}
