package com.wellebex.quote.base.types;

/**
 * The exchange of a code type: its high four bits (0x2000 for Hong Kong).
 */
public class ProductTypes {
	private ProductTypes() {
	}

	public static int getMarket(int codeType) {
		return codeType & 0xF000;
	}
}
