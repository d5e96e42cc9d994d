package com.wellebex.common.model;

/**
 * The market of a code type: its high byte (0x1100 for 0x1101).
 */
public class MarketHelper {
	private MarketHelper() {
	}

	public static int getMarketId(int codeType) {
		return codeType & 0xFF00;
	}
}
