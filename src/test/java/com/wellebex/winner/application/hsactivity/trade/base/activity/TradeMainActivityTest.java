/*
 * Checks that pressing back on the fund-trade menu leaves without asking. With a logged-in
 * StandinSession, HsTradeMainActivity is opened with 1-21-4, its 更多 tab is clicked, and the list
 * is searched for 基金交易. The click must start FundTradeActivity, which is then built from that
 * intent and sent a back key-down event. It must finish with no AlertDialog showing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.fund.FundTradeActivity;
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

/** 普通交易 → 更多 → 基金交易 (a TradeMainActivity): back returns to the trade menu, asking no exit. */
@RunWith(RobolectricTestRunner.class)
public class TradeMainActivityTest {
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
	public void backOnFundTradeMenuGoesBackWithoutExitQuestion() throws Exception {
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4")).setup().get();
		View decor = trade.getWindow().getDecorView();
		StandinSession.find(decor, "更多").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// 基金交易 stands below the rows shown: its position is the list's, from 修改密码's row up.
		View list = StandinSession.find(decor, "修改密码");
		// Walks up the parents from the 修改密码 text until it reaches the ListView that holds the
		// row.
		while (!(list instanceof ListView)) {
			list = (View) list.getParent();
		}
		// Searches the adapter's items rather than the visible rows, since 基金交易 may lie below
		// them.
		int position = 0;
		while (!"基金交易".equals(((ListView) list).getAdapter().getItem(position).toString())) {
			position++;
		}
		((ListView) list).performItemClick(list, position, position);
		Intent opened = shadowOf(trade).getNextStartedActivity();
		assertEquals(FundTradeActivity.class.getName(), opened.getComponent().getClassName());

		Activity fund = Robolectric.buildActivity(FundTradeActivity.class, opened).setup().get();
		// onKeyDown is called directly with a back key-down event instead of being dispatched
		// through the window.
		fund.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Its 请稍候 loading dialog may have come and gone; no question shows.
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		// null means no dialog was ever created; otherwise the latest one must not be showing.
		assertTrue(question == null || !question.isShowing());
		assertTrue(fund.isFinishing());
	}
}
