package com.wellebex.quote.snapshot;


public class QuoteSnapshot extends QuoteBase {
	public QuoteSnapshot() {
	}

	public QuoteSnapshot(byte[] body) {
		super(body);
	}

	public long getBuyVolume1() {
		return (long) getDouble("buy_volume1");
	}

	public long getBuyVolume2() {
		return (long) getDouble("buy_volume2");
	}

	public long getBuyVolume3() {
		return (long) getDouble("buy_volume3");
	}

	public long getBuyVolume4() {
		return (long) getDouble("buy_volume4");
	}

	public long getBuyVolume5() {
		return (long) getDouble("buy_volume5");
	}

	public String getChangeRate() {
		return getString("change_rate");
	}

	public float getCurrentPrice() {
		return (float) getDouble("current_price");
	}

	public String getCurrentPriceText() {
		return getString("current_price_text");
	}

	public String getDepthPackedAsk() {
		return getString("depth_packed_ask");
	}

	public String getDepthPackedBid() {
		return getString("depth_packed_bid");
	}

	public float getDepthRatioB() {
		return (float) getDouble("depth_ratio_b");
	}

	public float getDepthRatioC() {
		return (float) getDouble("depth_ratio_c");
	}

	public float getLastPrice() {
		return (float) getDouble("last_price");
	}

	public String getLowPriceText() {
		return getString("low_price_text");
	}

	public float getNewPrice() {
		return (float) getDouble("new_price");
	}

	public float getOpenPrice() {
		return (float) getDouble("open_price");
	}

	public String getOpenPriceText() {
		return getString("open_price_text");
	}

	public float getPreClosePrice() {
		return (float) getDouble("pre_close_price");
	}

	public String getPreSettleText() {
		return getString("pre_settle_text");
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close_price");
	}

	public String getPriceInfo() {
		return getString("price_info");
	}

	public double getPriceRatio() {
		return getDouble("price_ratio");
	}

	public String getSecurity() {
		return getString("security");
	}

	public long getSellVolume1() {
		return (long) getDouble("sell_volume1");
	}

	public long getSellVolume2() {
		return (long) getDouble("sell_volume2");
	}

	public long getSellVolume3() {
		return (long) getDouble("sell_volume3");
	}

	public String getSellVolume4() {
		return getString("sell_volume4");
	}

	public String getSellVolume5() {
		return getString("sell_volume5");
	}

	public int getSeqNo() {
		return getInt("seq_no");
	}

	public String getStatus() {
		return getString("status");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getTotalOrderLots() {
		return getString("total_order_lots");
	}

	public String getTurnoverLots() {
		return getString("turnover_lots");
	}

	public float getTurnoverRate() {
		return (float) getDouble("turnover_rate");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}
}
