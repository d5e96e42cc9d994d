package com.wellebex.winner.navigation;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.model.StockInfo;

/**
 * The labels of a stock row by its market type (the code type's high byte): the China stock
 * markets have the primary tags, the others (Hong Kong, US, the new third market) the secondary
 * ones; the Hong Kong connects show both markets' labels.
 */
public class StockTypeUtils {

	private static int market(long marketType) {
		return (int) (marketType & 0xF000);
	}

	private static int exchange(long marketType) {
		return (int) (marketType & 0x0F00);
	}

	/** Shanghai and Shenzhen A-share markets. */
	public static boolean hasPrimaryTag(long marketType) {
		return market(marketType) == StringUtils.MARKET_STOCK
				&& (exchange(marketType) == StringUtils.EXCHANGE_SH || exchange(marketType) == StringUtils.EXCHANGE_SZ);
	}

	/** Hong Kong, US and the new third market. */
	public static boolean hasSecondaryTag(long marketType) {
		return market(marketType) == StringUtils.MARKET_HK || market(marketType) == StringUtils.MARKET_US
				|| (market(marketType) == StringUtils.MARKET_STOCK && exchange(marketType) == StringUtils.EXCHANGE_NEEQ);
	}

	/** The Shanghai and Shenzhen to Hong Kong connects. */
	public static boolean isDualLabelType(long marketType) {
		return market(marketType) == StringUtils.MARKET_HK
				&& (exchange(marketType) == StringUtils.EXCHANGE_SH_HK || exchange(marketType) == StringUtils.EXCHANGE_SZ_HK);
	}

	/** A-share stocks can carry the margin label. */
	public static boolean hasExtraLabel(long marketType) {
		return hasPrimaryTag(marketType);
	}

	/** Hong Kong stocks outside the connects' own lists. */
	public static boolean isHkConnect(long marketType) {
		return market(marketType) == StringUtils.MARKET_HK && !isDualLabelType(marketType);
	}

	public static boolean isMarginStock(int codeType) {
		return StringUtils.isStockType(codeType) || StringUtils.isFundType(codeType);
	}

	/** "沪", "深", "港", "美" or "三板" by the stock's market. */
	public static String marketLabel(StockInfo stock) {
		int type = stock.getCodeType();
		int ex = type & 0xFF00;
		if (ex == (StringUtils.MARKET_STOCK | StringUtils.EXCHANGE_SH)) {
			return "沪";
		}
		if (ex == (StringUtils.MARKET_STOCK | StringUtils.EXCHANGE_SZ)) {
			return "深";
		}
		if ((type & 0xF000) == StringUtils.MARKET_HK) {
			return "港";
		}
		if ((type & 0xF000) == StringUtils.MARKET_US) {
			return "美";
		}
		if (ex == (StringUtils.MARKET_STOCK | StringUtils.EXCHANGE_NEEQ)) {
			return "三板";
		}
		return "";
	}

	public static void setMarketLabel(StockInfo stock, TextView view) {
		String label = marketLabel(stock);
		view.setText(label);
		view.setBackgroundColor(label.length() == 0 ? Color.TRANSPARENT : Color.rgb(0x3A, 0x7B, 0xD5));
		view.setTextColor(Color.WHITE);
	}

	/** The title's tags: the market, "融" for margin stocks, "通" for connect stocks. */
	public static void showStockTags(StockInfo stock, View marketTag, View marginTag, View connectTag, boolean show) {
		if (stock == null) {
			return;
		}
		if (marketTag instanceof TextView) {
			setMarketLabel(stock, (TextView) marketTag);
		}
		if (marketTag != null) {
			marketTag.setVisibility(show && marketLabel(stock).length() > 0 ? View.VISIBLE : View.GONE);
		}
		if (marginTag != null) {
			marginTag.setVisibility(show && isMarginStock(stock.getCodeType()) ? View.VISIBLE : View.GONE);
		}
		if (connectTag != null) {
			connectTag.setVisibility(show && isDualLabelType(stock.getMarketType()) ? View.VISIBLE : View.GONE);
			// The title's popup reads the stock's category from it: "Q" or "O" shows that tip alone,
			// any other text both.
			connectTag.setTag(stock.getCategory() == null ? "" : stock.getCategory());
		}
	}
}
