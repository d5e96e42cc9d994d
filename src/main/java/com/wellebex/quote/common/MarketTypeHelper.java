package com.wellebex.quote.common;

/**
 * The code type a quote request asks for from a page's market id: its low sixteen bits.
 */
public class MarketTypeHelper {
	private MarketTypeHelper() {
	}

	public static int toRequestType(int marketId) {
		return marketId & 0xFFFF;
	}
}
