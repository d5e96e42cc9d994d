/*
 * Computes quote display values: a rise ratio, a percentage and a trading-time-scaled ratio, each
 * wrapped in QuoteItem text plus a color int. Division by zero becomes 0 or "--".
 */
package com.wellebex.winner.navigation;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.winner.application.hsactivity.trade.base.bean.QuoteItem;

/**
 * 行情计算工具类.
 */
public class QuoteCalculator {
	
	/**
	 * 计算涨幅比.
	 * 
	 * @param vb
	 * @param rzt
	 * @param preClose
	 * @return
	 */
	public static float calcRiseRatio(float vb, float rzt, float preClose) {
		// The result is 100 * (rzt - preClose) / vb, clamped to 0 when the difference is negative
		// or vb is 0; rzt 11, preClose 10 and vb 5 give 20.
		float avi;
		if (vb != 0) {
			avi = rzt - preClose;
			if (avi < 0) {
				avi = 0;
			} else {
				avi = 100 * (avi) / vb;
			}
		} else {
			avi = 0;
		}
		return avi;
	}

	public static QuoteItem formatRatio(float value1, final float value2) {
		QuoteItem item = new QuoteItem();
		item.text = value2 != 0 ? NumberFormats.DECIMAL_FORMAT.format(value1 / value2 * 100) + "%" : "--";
		item.color = -859136;
		return item;
	}
	/**
	 * 按交易时长换算比值，交易时长默认240.
	 * @param value1
	 * @param value2
	 * @param externRatio 为0时不参与计算
	 * @param stock
	 * @return
	 */
	public static QuoteItem buildRatioItem(float value1, final float value2, final int externRatio, StockItem stock) {
		float avi;
		QuoteItem item = new QuoteItem();
		// 240 minutes is used unless the stock cache holds an entry for this code with a positive
		// tradeMinutes.
		short gg = 240;
		if (stock != null && NumberFormats.getStockCache() != null) {
			StockEntry entry = NumberFormats.getStockCache().getEntry(stock.getCode());
			if (entry != null && entry.tradeMinutes > 0) {
				gg = NumberFormats.getStockCache().getEntry(stock.getCode()).tradeMinutes;
			}
		}
		
		// With 240 minutes, value2 50, value1 100 and externRatio 0, the result is 240 * 50 / 100
		// = 120; an externRatio of 2 halves it to 60.
		if (value1 != 0 && value2 != 0) {
			if (externRatio == 0) {
				avi = gg * value2 / value1;
			} else {
				avi = gg * value2 / externRatio / value1;
			}
		} else {
			avi = 0;
		}
		
		item.text = String.valueOf(NumberFormats.DECIMAL_FORMAT.format(avi));
		item.color = -859136;
		return item;
	}

	public static QuoteItem buildDiffItem(int buyCount, int sellCount) {
		QuoteItem item = new QuoteItem();
		String content;
		// Buy 30 and sell 10 give (30 - 10) / 40 * 100 = 50 before formatting; the float cast
		// keeps the fraction that integer division would drop.
		if (buyCount + sellCount != 0) {
			content = NumberFormats.DECIMAL_FORMAT.format((float)(buyCount - sellCount) / (buyCount + sellCount) * 100);
		} else {
			content = "--";
		}
		int fColor;
		int bijiaoBuySell = buyCount - sellCount;
		if (bijiaoBuySell == 0) {
			fColor = -1;
		} else if (bijiaoBuySell > 0) {
			fColor = -898729;
		} else {
			fColor = -16275622;
		}
		item.text = content + "%";
		item.color = fColor;
		return item;
	}
}
