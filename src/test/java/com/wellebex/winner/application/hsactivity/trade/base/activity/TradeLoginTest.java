/*
 * Tests the trade login screen against a TradeQuoteServer, using a fresh StandinSession for each
 * test that is closed afterwards. Logins go through session.login with a password and optionally a
 * trade type. Success is read from the activity finishing and from the stock data manager's
 * current account. Normal, margin (3) and futures (2) logins are checked, the futures one also by
 * its 28017 request and the FuturesTradeActivity it starts. A wrong password must leave a toast,
 * an open screen and no account. Two tests build LoginActivity directly to check the session-time
 * spinner and a trade type missing from the configuration.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesTradeActivity;
import com.wellebex.winner.model.AccountInfo;

import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class TradeLoginTest {
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void rightPasswordLogsInAndClosesTheScreen() throws Exception {
		// login returns before the server replies, so the screen's finishing has to be awaited.
		final LoginActivity a = session.login(TradeQuoteServer.PASSWORD);
		StandinSession.await(() -> a.isFinishing());
		assertEquals(TradeQuoteServer.FUND_ACCOUNT,
				AppCore.getInstance().getStockDataManager().getCurrentAccount().getFundAccount());
	}

	@Test
	public void marginLoginOpensTheCreditAccount() throws Exception {
		final LoginActivity a = session.login(TradeQuoteServer.PASSWORD, 3);
		StandinSession.await(() -> a.isFinishing());
		AccountInfo account = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		assertTrue(account.isCreditAccount());
		assertEquals("融资融券", account.getAccountBranch().getTypeName());
	}

	@Test
	public void theShippedSessionTimeStaysChosenAtTheNextLogin() throws Exception {
		// The screen's spinner saves what it shows when it opens; the next opening shows it again.
		for (int i = 0; i < 2; i++) {
			LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("activity_id", "1-21-1")).setup().get();
			// Idling lets work posted during setup run before the spinner's selection is read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("30分钟", ((Spinner) a.findViewById(R.id.tradetime)).getSelectedItem().toString());
			a.finish();
		}
	}

	@Test
	public void futuresLoginSends28017AndOpensTheFuturesMenu() throws Exception {
		final LoginActivity a = session.login(TradeQuoteServer.PASSWORD, 2);
		StandinSession.await(() -> a.isFinishing());
		assertEquals(TradeQuoteServer.FUND_ACCOUNT, session.lastSent(28017).getString("account_content"));
		assertTrue(AppCore.getInstance().getStockDataManager().getCurrentAccount().isFuturesAccount());
		assertEquals(FuturesTradeActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsTheCounterErrorAndStays() throws Exception {
		// 654321 is not TradeQuoteServer.PASSWORD, so the server answers with its error text.
		final LoginActivity a = session.login("654321");
		// Waits for any toast to appear, then checks that it is the server's 密码错误 message.
		StandinSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		assertNull(AppCore.getInstance().getStockDataManager().getCurrentAccount());
	}

	@Test
	public void aTradeTypeNotConfiguredOpensTheScreenWithItsMenu() throws Exception {
		// 港股交易 (6) is not among the shipped trade_types: the menu stays, on the first type.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
				new Intent().putExtra("tradeType", 6).putExtra("activity_id", "1-21-1")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.scrollMenuBar.getVisibility());
		// 1 is the first configured trade type, which the screen falls back to.
		assertEquals(1, a.currentTradeType.getTradeType());
	}
}
