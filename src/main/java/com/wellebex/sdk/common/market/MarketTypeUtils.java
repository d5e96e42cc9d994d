package com.wellebex.sdk.common.market;

/**
 * Market bits of a code type: the exchange (high four bits, 0x1000 Shanghai and Shenzhen, 0x2000
 * Hong Kong, 0x4000 futures ...) and the market (high byte).
 */
public class MarketTypeUtils {
	private MarketTypeUtils() {
	}

	public static int getMarket(int codeType) {
		return codeType & 0xF000;
	}

	public static int convert(int marketType) {
		return marketType & 0xFF00;
	}
}
