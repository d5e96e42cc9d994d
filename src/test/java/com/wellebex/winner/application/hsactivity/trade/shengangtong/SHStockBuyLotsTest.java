package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The lot rule of a connect buy: the buyable amount the counter gives is cut to whole lots, a
 * share's fraction dropped first, and a missing or bad lot size allows nothing.
 */
public class SHStockBuyLotsTest {
	@Test
	public void buyableAmountIsCutToWholeLots() {
		assertEquals("1200", SHStockBuyActivity.wholeLots("1234.00", "100"));
		assertEquals("2000", SHStockBuyActivity.wholeLots("2999", "1000"));
		assertEquals("0", SHStockBuyActivity.wholeLots("99", "100"));
		assertEquals("0", SHStockBuyActivity.wholeLots("1234", "0"));
		assertEquals("0", SHStockBuyActivity.wholeLots("1234", "abc"));
	}
}
