/*
 * Builds a request to system 103 with function id 818561, or wraps a received body through the
 * byte[] constructor. The request carries an account, a start index and a row count. The getters
 * read the columns of the reply as raw strings.
 */
package com.wellebex.sdk.comm.packet.biz.remind;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Stock remind query (818561); one row per remind.
 */
public class RemindQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 818561;

	public RemindQueryPacket() {
		super(103, FUNCTION_ID);
	}

	public RemindQueryPacket(byte[] body) {
		super(body);
	}

	public void setAccount(String account) {
		putParam("account", account);
	}

	/**
	 * The start index and count go as strings, so any paging arithmetic falls to the caller.
	 */
	public void setStartIndex(String startIndex) {
		putParam("start_index", startIndex);
	}

	public void setRequestCount(String requestCount) {
		putParam("request_count", requestCount);
	}

	public String getStockCode() {
		return getString("stock_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	/**
	 * Each flag has its own value column: up_flag with up_price, down_flag with down_price, and
	 * percent_flag with rise_percent. Each is read separately and not parsed.
	 */
	public String getUpFlag() {
		return getString("up_flag");
	}

	public String getUpPrice() {
		return getString("up_price");
	}

	public String getDownFlag() {
		return getString("down_flag");
	}

	public String getDownPrice() {
		return getString("down_price");
	}

	public String getPercentFlag() {
		return getString("percent_flag");
	}

	public String getRisePercent() {
		return getString("rise_percent");
	}

	public String getMarketType() {
		return getString("market_type");
	}
}
