package com.wellebex.quote.net.protocol.packet.info;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A stock's quote for the K-line screens (function 1539 of system 109), read from the snapshot
 * columns the server sends.
 */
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
		return getString("51");
	}

	/** Last price less the previous close, as text; "" without both. */
	public String getChange() {
		double prev = getDouble("prev_close");
		double last = getDouble("49");
		return prev == 0 || last == 0 ? "" : new java.text.DecimalFormat("0.00").format(last - prev);
	}

	/** The change against the previous close in percent, as text; "0" without a previous close. */
	public String getChangePercent() {
		double prev = getDouble("prev_close");
		double last = getDouble("49");
		return prev == 0 ? "0" : new java.text.DecimalFormat("0.00").format((last - prev) / prev * 100);
	}

	public String getCode() {
		return getString("code");
	}

	public String getHighPrice() {
		return getString("47");
	}

	public String getLowPrice() {
		return getString("48");
	}

	public String getMarketValue() {
		return getString("market_value");
	}

	public String getName() {
		return getString("stock_name");
	}

	public String getNowPrice() {
		return getString("49");
	}

	public String getOpenPrice() {
		return getString("46");
	}

	public String getPbRatio() {
		return getString("pb_ratio");
	}

	public String getPeRatio() {
		return getString("pe_ratio");
	}

	public String getPreClose() {
		return getString("prev_close");
	}

	public float getPrice() {
		return (float) getDouble("49");
	}

	/** This quote, kept by the screens as the stock's detail. */
	public QuoteData getQuoteDetail() {
		return this;
	}

	public String getTurnoverRate() {
		return getString("turnover_rate");
	}

	public String getVolume() {
		return getString("50");
	}

	public String getVolumeRatio() {
		return getString("volume_ratio");
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
