/*
 * Joins stocks into one text field of full codes separated by commas, skipping null stocks and
 * giving "" for null input.
 */
package com.wellebex.sdk.common.util;

import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * Stocks as the quote packets name them: "codeType-code" joined by ','.
 */
public class CodeJoiner {
	private CodeJoiner() {
	}

	public static String join(StockItem stock) {
		return stock == null ? "" : stock.getFullCode();
	}

	public static String join(StockItem[] stocks) {
		StringBuilder sb = new StringBuilder();
		if (stocks != null) {
			for (StockItem s : stocks) {
				if (s == null) {
					continue;
				}
				// A comma goes only between codes: [A, null, B] gives "A,B", never a leading or
				// doubled comma.
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(s.getFullCode());
			}
		}
		return sb.toString();
	}

	public static String join(List<StockItem> stocks) {
		// Copies the list to an array so both paths share the same joining rule.
		return stocks == null ? "" : join(stocks.toArray(new StockItem[stocks.size()]));
	}
}
