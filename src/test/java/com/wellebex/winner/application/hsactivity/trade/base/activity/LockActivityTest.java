/*
 * Checks trade locking. With an account logged in by StandinSession, HsTradeMainActivity is
 * opened, then LockActivity with activity_id 5-1 shows a dialog whose positive button is clicked.
 * After the main looper runs, the current account must be a different object from the one held
 * before, and the trade screen must be finishing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 交易锁定 (5-1): the session is logged out and the trade screens that showed it close. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {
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
	public void lockLogsOutAndClosesTheTradeScreen() throws Exception {
		// Kept by reference; assertNotSame compares identity, so either a null or a new account
		// counts as a change.
		Object locked = AppCore.getInstance().getStockDataManager().getCurrentAccount();
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4")).setup().get();
		// Only setup is needed; the lock screen's question then appears as the latest AlertDialog.
		Robolectric.buildActivity(LockActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), LockActivity.class).putExtra("activity_id", "5-1")).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click posted to the main looper before the checks are made.
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotSame(locked, AppCore.getInstance().getStockDataManager().getCurrentAccount());
		assertTrue(trade.isFinishing());
	}
}
