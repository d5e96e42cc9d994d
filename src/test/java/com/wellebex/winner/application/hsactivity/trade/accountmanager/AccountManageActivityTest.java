/*
 * Checks that the account screen's logout button ends the trade session. The StandinSession built
 * with 1 before each test leaves an account logged in. The screen is opened with activity_id
 * account_manager, and one click on logout_btn must leave the stock data manager logged out and
 * the screen finishing. The session is closed after each test.
 */
package com.wellebex.winner.application.hsactivity.trade.accountmanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 账户管理 (the trade tab's 账号): 退出 ends the trade session and closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	@Test
	public void logoutEndsTheTradeSession() throws Exception {
		AccountManageActivity screen = Robolectric.buildActivity(AccountManageActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class).putExtra("activity_id", "account_manager")).setup().get();
		// Confirms the precondition, so the later false result comes from the click and not from a
		// login that never happened.
		assertTrue(AppCore.getInstance().getStockDataManager().isLoggedIn());
		screen.findViewById(R.id.logout_btn).performClick();
		assertFalse(AppCore.getInstance().getStockDataManager().isLoggedIn());
		assertTrue(screen.isFinishing());
	}
}
