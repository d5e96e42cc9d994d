package com.wellebex.quote.net.protocol.packet.info;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteData extends QuotePacket {
	public QuoteData() {
		setSystemNo(109);
		setFunctionId(1539);
	}

	public QuoteData(byte[] body) {
		super(body);
		setFunctionId(1539);
	}

	public String getAmount() {
		return getString("entrust_amount");
	}

	public String getChange() {
		return getString("change");
	}

	public String getChangePercent() {
		return getString("change_percent");
	}

	public String getCode() {
		return getString("stock_code");
	}

	public String getHighPrice() {
		return getString("high_price");
	}

	public String getLowPrice() {
		return getString("low_price");
	}

	public String getMarketValue() {
		return getString("market_value");
	}

	public String getName() {
		return getString("name");
	}

	public String getNowPrice() {
		return getString("now_price");
	}

	public String getOpenPrice() {
		return getString("open_price");
	}

	public String getPbRatio() {
		return getString("pb_ratio");
	}

	public String getPeRatio() {
		return getString("pe_ratio");
	}

	public String getPreClose() {
		return getString("pre_close");
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public String getQuoteDetail() {
		return getString("quote_detail");
	}

	public String getTurnoverRate() {
		return getString("turnover_rate");
	}

	public int getVolume() {
		return getInt("volume");
	}

	public String getVolumeRatio() {
		return getString("volume_ratio");
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
