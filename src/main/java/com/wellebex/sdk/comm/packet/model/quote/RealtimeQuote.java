package com.wellebex.sdk.comm.packet.model.quote;

import com.wellebex.sdk.comm.protocol.packet.quote.level.LevelData;

/**
 * The realtime quote of a stock: prices, limits, volumes and the figures of the stock's company,
 * read from the columns the quote server sends ("last_price", "prev_close", "up_price", ...).
 */
public class RealtimeQuote extends LevelData {
	public RealtimeQuote(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public float getNewPrice() {
		return getFloat("last_price");
	}

	/** The new price of codes quoted in their alternative unit. */
	public float getAltNewPrice() {
		return getFloat("alt_new_price");
	}

	public float getPreClosePrice() {
		return getFloat("prev_close");
	}

	public float getPrevClosePrice() {
		return getFloat("prev_close");
	}

	/** The previous close ("zuo shou") that the lists show beside the new price. */
	public float getLastPrice() {
		return getFloat("prev_close");
	}

	public float getPrevSettlementPrice() {
		return getFloat("prev_settlement");
	}

	/** The up limit price in thousandths. */
	public int getUpperLimit() {
		return getMilli("up_price");
	}

	/** The down limit price in thousandths. */
	public int getLowerLimit() {
		return getMilli("down_price");
	}

	public int getUpperLimitValue() {
		return getMilli("up_price");
	}

	public int getLowerLimitValue() {
		return getMilli("down_price");
	}

	public float getEarningsPerShare() {
		return getFloat("eps");
	}

	public float getBookValuePerShare() {
		return getFloat("bvps");
	}

	public float getBookValue() {
		return getFloat("book_value");
	}

	public float getDividendYield() {
		return getFloat("dividend_yield");
	}

	/** The total shares, in ten thousands. */
	public float getTotalVolume() {
		return getFloat("total_volume");
	}

	/** The tradable shares, in ten thousands. */
	public float getTradableVolume() {
		return getFloat("tradable_volume");
	}

	/** The circulating shares, in ten thousands. */
	public float getCirculatingVolume() {
		return getFloat("circulating_volume");
	}

	public long getCirculatingShares() {
		return (long) getDouble("circulating_shares");
	}

	public float getTurnover() {
		return getFloat("turnover");
	}

	public String getIndustry() {
		return getString("industry");
	}

	public String getRegion() {
		return getString("region");
	}

	public int getTradeStatus() {
		return getInt("trade_status");
	}
}
