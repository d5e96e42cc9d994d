package com.wellebex.winner.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StockInfoTest {

	@Test
	public void changeAndPercentAreAgainstThePreviousCloseTheListSets() {
		StockInfo info = new StockInfo("600000", (short) 0x1101);
		info.setNewPrice(10.5f);
		assertEquals("--", info.getChangeValueText());
		info.setLastPrice(10f);
		assertEquals("0.50", info.getChangeValueText());
		assertEquals("5.00%", info.getChangePercentText());
		info.setNewPrice(9.5f);
		assertEquals("-0.50", info.getChangeValueText());
		assertEquals("-5.00%", info.getChangePercentText());
	}
}
