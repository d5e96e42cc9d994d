package com.wellebex.sdk.protocol.model.packet.quote;

/**
 * The quote session's state: the market type the quote screens last asked for.
 */
public class QuoteSession {
	private static final QuoteSession INSTANCE = new QuoteSession();
	private int marketType;

	public static QuoteSession getInstance() {
		return INSTANCE;
	}

	public int getMarketType() {
		return marketType;
	}

	public void setMarketType(int marketType) {
		this.marketType = marketType;
	}
}
