package com.wellebex.sdk.common.util;

import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A stock list as one field: "codeType-code" joined by ','.
 */
public class CodeListFormatter {
	private CodeListFormatter() {
	}

	public static String format(List<StockItem> stocks) {
		return CodeJoiner.join(stocks);
	}
}
