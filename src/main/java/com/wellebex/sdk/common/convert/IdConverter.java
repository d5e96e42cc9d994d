package com.wellebex.sdk.common.convert;

/**
 * The kind of market a code type belongs to: the code type less its low four bits.
 */
public class IdConverter {
	private IdConverter() {
	}

	public static int toMarketKind(int codeType) {
		return codeType & -16;
	}
}
