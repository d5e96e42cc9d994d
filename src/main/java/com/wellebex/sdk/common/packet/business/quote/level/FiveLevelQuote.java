/*
 * Five-level order book quote: wraps a received body, or starts an empty packet with its ids. Each
 * side has five levels, numbered 1 to 5 in the field names (buy_price1 to buy_price5, sell_amount1
 * to sell_amount5). Amounts are returned as the text the body holds, prices as numbers.
 */
package com.wellebex.sdk.common.packet.business.quote.level;

import com.wellebex.sdk.comm.protocol.packet.quote.reply.QuoteData;

/**
 * A quote packet, function 554 of system 109.
 */
public class FiveLevelQuote extends QuoteData {
	public FiveLevelQuote() {
		setSystemNo(109);
		setFunctionId(554);
	}

	public FiveLevelQuote(byte[] body) {
		super(body);
		// Runs after super(body), so 554 replaces any id set there; the system number is left as
		// that constructor set it.
		setFunctionId(554);
	}

	/**
	 * Amounts stay text, so callers parse them; nothing here turns them into numbers.
	 */
	public String getBuyAmount1() {
		return getString("buy_amount1");
	}

	public String getBuyAmount2() {
		return getString("buy_amount2");
	}

	public String getBuyAmount3() {
		return getString("buy_amount3");
	}

	public String getBuyAmount4() {
		return getString("buy_amount4");
	}

	public String getBuyAmount5() {
		return getString("buy_amount5");
	}

	/**
	 * getDouble is narrowed to float, keeping about seven significant digits: 12.3456789 comes
	 * back as about 12.345679.
	 */
	public float getBuyPrice1() {
		return (float) getDouble("buy_price1");
	}

	public float getBuyPrice2() {
		return (float) getDouble("buy_price2");
	}

	public float getBuyPrice3() {
		return (float) getDouble("buy_price3");
	}

	public float getBuyPrice4() {
		return (float) getDouble("buy_price4");
	}

	public float getBuyPrice5() {
		return (float) getDouble("buy_price5");
	}

	public String getSellAmount1() {
		return getString("sell_amount1");
	}

	public String getSellAmount2() {
		return getString("sell_amount2");
	}

	public String getSellAmount3() {
		return getString("sell_amount3");
	}

	public String getSellAmount4() {
		return getString("sell_amount4");
	}

	public String getSellAmount5() {
		return getString("sell_amount5");
	}

	/**
	 * Same narrowing as the buy prices.
	 */
	public float getSellPrice1() {
		return (float) getDouble("sell_price1");
	}

	public float getSellPrice2() {
		return (float) getDouble("sell_price2");
	}

	public float getSellPrice3() {
		return (float) getDouble("sell_price3");
	}

	public float getSellPrice4() {
		return (float) getDouble("sell_price4");
	}

	public float getSellPrice5() {
		return (float) getDouble("sell_price5");
	}
}
