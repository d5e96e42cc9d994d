/*
 * Maps a currency code, the digit 0, 1 or 2 or CNY, USD or HKD, to its Chinese name; any other
 * code comes back unchanged and null gives null.
 */
package com.wellebex.winner.navigation;

/**
 * 货币类型辅助类
 */
public class CurrencyNames {

	public static String currencyName(String currencyType) {

		String name = null;
		if (currencyType != null) {
			if (currencyType.equals("0") || currencyType.equals("CNY")) {
				name = "人民币";
			} else if (currencyType.equals("1") || currencyType.equals("USD")) {
				name = "美元";

			} else if (currencyType.equals("2") || currencyType.equals("HKD")) {
				name = "港币";
			} else
				name = currencyType;
		}
		return name;
	}
}
