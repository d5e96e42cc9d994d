package com.wellebex.quote.snapshot;


public class PushMessage extends QuoteSnapshot {
	public PushMessage() {
	}

	public PushMessage(byte[] body) {
		super(body);
	}

	public float getAveragePrice() {
		return (float) getDouble("average_price");
	}

	public float getBuyPrice() {
		return (float) getDouble("buy_price");
	}

	public String getBuyVolume1() {
		return getString("buy_volume1");
	}

	public String getBuyVolume2() {
		return getString("buy_volume2");
	}

	public String getBuyVolume3() {
		return getString("buy_volume3");
	}

	public String getBuyVolume4() {
		return getString("buy_volume4");
	}

	public String getBuyVolume5() {
		return getString("buy_volume5");
	}

	public String getChangeRateText() {
		return getString("change_rate_text");
	}

	public String getCurrentVolume() {
		return getString("current_volume");
	}

	public float getLastPrice() {
		return (float) getDouble("last_price");
	}

	public long getLotSize() {
		return (long) getDouble("lot_size");
	}

	public String getMessageId() {
		return getString("message_id");
	}

	public String getMsgType() {
		return getString("msg_type");
	}

	public float getNewPrice() {
		return (float) getDouble("new_price");
	}

	public float getOpenInterest() {
		return (float) getDouble("open_interest");
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public String getRealtimeData() {
		return getString("realtime_data");
	}

	public String getReturnRate() {
		return getString("return_rate");
	}

	public String getRiseRatio() {
		return getString("rise_ratio");
	}

	public String getRiseValue() {
		return getString("rise_value");
	}

	public float getSellPrice() {
		return (float) getDouble("sell_price");
	}

	public String getSellVolume1() {
		return getString("sell_volume1");
	}

	public String getSellVolume2() {
		return getString("sell_volume2");
	}

	public String getSellVolume3() {
		return getString("sell_volume3");
	}

	public String getSellVolume4() {
		return getString("sell_volume4");
	}

	public String getSellVolume5() {
		return getString("sell_volume5");
	}

	public int getStockItem() {
		return getInt("stock_item");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public String getTotalAmount() {
		return getString("total_amount");
	}

	public long getTotalVolume() {
		return (long) getDouble("total_volume");
	}

	public String getVolumeText() {
		return getString("volume_text");
	}
}
