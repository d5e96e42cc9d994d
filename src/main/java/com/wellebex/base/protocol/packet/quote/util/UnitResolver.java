package com.wellebex.base.protocol.packet.quote.util;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;

/**
 * The trade unit (shares a lot) of a stock, from its kind in the quote init data; 100 when unknown.
 */
public class UnitResolver {
	private UnitResolver() {
	}

	public static int getUnit(StockItem stock) {
		NumberFormats formats = NumberFormats.getInstance();
		StockEntry e = formats == null || stock == null ? null : formats.findEntry(stock.getCodeType());
		return e == null || e.tradeUnit <= 0 ? 100 : e.tradeUnit;
	}

	public static int getTradeUnit(StockItem stock) {
		return getUnit(stock);
	}

	public static int resolveUnit(StockItem stock) {
		return getUnit(stock);
	}

	/** Whether a price is zero, within float rounding. */
	public static boolean isZeroValue(float value) {
		return Math.abs(value) < 0.000001f;
	}
}
