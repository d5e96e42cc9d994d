package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.application.base.AppCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class TradeLoginTest {
	private TradeSession session;

	@Before
	public void connect() throws Exception {
		session = new TradeSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void rightPasswordLogsInAndClosesTheScreen() throws Exception {
		final LoginActivity a = session.login(TradeQuoteServer.PASSWORD);
		assertTrue(TradeSession.await(() -> a.isFinishing()));
		assertEquals(TradeQuoteServer.FUND_ACCOUNT,
				AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount());
	}

	@Test
	public void wrongPasswordShowsTheCounterErrorAndStays() throws Exception {
		final LoginActivity a = session.login("654321");
		assertTrue(TradeSession.await(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertNull(AppCore.getInstance().getStockDataManager().getCurrentAccount());
	}
}
