package com.wellebex.quote.snapshot;

import com.wellebex.sdk.comm.protocol.packet.quote.KlineIndicatorData;
import com.wellebex.sdk.common.CodeInfo;
import com.wellebex.sdk.model.StockItem;

import java.text.DecimalFormat;

/**
 * The quote snapshot of one or more stocks (function 513): one row per stock with its prices,
 * volume and five bid and ask levels ("buy_price1".., "buy_amount1".., "sell_price1"..,
 * "sell_amount1"..), and its limits ("up_price", "down_price").
 */
public class QuoteSnapshot extends QuoteBase implements KlineIndicatorData {
	public static final int FUNCTION_ID = 513;

	public QuoteSnapshot() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteSnapshot(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * On a request, names the stock; on a reply, makes that stock's row current.
	 * @return whether the reply holds the stock
	 */
	public boolean loadSecurity(StockItem stock) {
		if (findColumn("code") < 0) {
			setStockItem(stock);
			return false;
		}
		return seek(stock);
	}

	public void updateSecurity(StockItem stock) {
		loadSecurity(stock);
	}

	public boolean selectCode(CodeInfo code) {
		return seek(code);
	}

	public boolean isSameCode(CodeInfo code) {
		return matches(code);
	}

	public boolean isSameStock(String code) {
		return code != null && code.equals(getString("code"));
	}

	public StockItem getSecurity() {
		return getStockItem();
	}

	/** This snapshot, read for its prices. */
	public QuoteSnapshot getPriceInfo() {
		return this;
	}

	private String text(float v) {
		StockItem s = getStockItem();
		DecimalFormat f = s == null ? new DecimalFormat("0.00") : NumberFormats.getFormat(s);
		return v == 0 ? "--" : f.format(v);
	}

	public float getCurrentPrice() {
		return getLastPrice();
	}

	public String getCurrentPriceText() {
		return text(getCurrentPrice());
	}

	public String getOpenPriceText() {
		return text(getOpenPrice());
	}

	public String getLowPriceText() {
		return text(getLowPrice());
	}

	public String getPreSettleText() {
		return text(getPreSettlePrice());
	}

	/** Change against the previous close, in percent; 0 without a previous close. */
	public double getPriceRatio() {
		float prev = getPrevClosePrice();
		return prev == 0 ? 0 : (getLastPrice() - prev) / prev * 100.0;
	}

	public float getChangeRate() {
		return (float) getPriceRatio();
	}

	public float getTurnoverRate() {
		return price("turnover_rate");
	}

	/** A volume in lots of the stock's trade unit, as text. */
	public String getTurnoverText(float volume) {
		return new DecimalFormat("0.##").format(volume);
	}

	/** The upper price limit. */
	public float getDepthRatioB() {
		return price("up_price");
	}

	/** The lower price limit. */
	public float getDepthRatioC() {
		return price("down_price");
	}

	public long getBuyVolume(int level) {
		return number("buy_amount" + level);
	}

	public long getSellVolume(int level) {
		return number("sell_amount" + level);
	}

	public long getBuyVolume1() {
		return getBuyVolume(1);
	}

	public long getBuyVolume2() {
		return getBuyVolume(2);
	}

	public long getBuyVolume3() {
		return getBuyVolume(3);
	}

	public long getBuyVolume4() {
		return getBuyVolume(4);
	}

	public long getBuyVolume5() {
		return getBuyVolume(5);
	}

	public long getSellVolume1() {
		return getSellVolume(1);
	}

	public long getSellVolume2() {
		return getSellVolume(2);
	}

	public long getSellVolume3() {
		return getSellVolume(3);
	}

	public long getSellVolume4() {
		return getSellVolume(4);
	}

	public long getSellVolume5() {
		return getSellVolume(5);
	}

	/** All bid volume of the five levels. */
	public long getDepthPackedBid() {
		long sum = 0;
		for (int i = 1; i <= 5; i++) {
			sum += getBuyVolume(i);
		}
		return sum;
	}

	/** All ask volume of the five levels. */
	public long getDepthPackedAsk() {
		long sum = 0;
		for (int i = 1; i <= 5; i++) {
			sum += getSellVolume(i);
		}
		return sum;
	}

	/** The first bid's volume. */
	public long getTurnoverLots() {
		return getBuyVolume(1);
	}

	/** The first ask's volume. */
	public long getTotalOrderLots() {
		return getSellVolume(1);
	}

	/** The trading status: 0 trading, non-zero suspended. */
	public int getStatus() {
		return getInt("status");
	}

	public long getTotalVolume() {
		return getVolume();
	}

	/** Average price: "avg_price", else amount over volume. */
	public float getAveragePrice() {
		float v = price("avg_price");
		if (v == 0 && getVolume() > 0) {
			v = getTotalAmount() / getVolume();
		}
		return v;
	}

	/** The last trade's volume. */
	public long getCurrentVolume() {
		return number("current_volume");
	}

	/** Volume traded at the bid (inner) and at the ask (outer). */
	public long getInnerVolume() {
		return number("inner_volume");
	}

	public long getOuterVolume() {
		return number("outer_volume");
	}

	/** Bid volume less ask volume over the five levels. */
	public long getOrderDiff() {
		return getDepthPackedBid() - getDepthPackedAsk();
	}

	/** The order imbalance in percent: (bid - ask) / (bid + ask) * 100; 0 without orders. */
	public float getOrderRatio() {
		long bid = getDepthPackedBid();
		long ask = getDepthPackedAsk();
		return bid + ask == 0 ? 0 : (bid - ask) * 100f / (bid + ask);
	}

	public float getVolumeRatio() {
		return price("volume_ratio");
	}

	/** An index's rising, falling and unchanged stock counts. */
	public int getRiseCount() {
		return getInt("rise_count");
	}

	public int getFallCount() {
		return getInt("fall_count");
	}

	public int getFlatCount() {
		return getInt("flat_count");
	}

	/** Futures: open position, its change, settlement prices. */
	public long getPosition() {
		return number("position");
	}

	public long getPositionChange() {
		return number("position_change");
	}

	public float getSettlePrice() {
		return price("settle_price");
	}

	public float getPreSettlePrice() {
		return price("pre_settle", "2", "prev_close");
	}

	public float getUpperLimit() {
		return getDepthRatioB();
	}

	public float getLowerLimit() {
		return getDepthRatioC();
	}
}
