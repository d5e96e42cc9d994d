package com.wellebex.quote.common.codec;

import com.wellebex.sdk.common.util.CodeJoiner;
import com.wellebex.sdk.model.StockItem;

import java.util.List;

/**
 * A stock list as a quote request names it: "codeType-code" joined by ','.
 */
public class StockListCodec {
	private StockListCodec() {
	}

	public static String encode(List<StockItem> stocks) {
		return CodeJoiner.join(stocks);
	}
}
