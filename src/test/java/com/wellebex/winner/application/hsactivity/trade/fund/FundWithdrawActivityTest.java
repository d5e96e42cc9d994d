/*
 * Cancels an unconfirmed fund purchase through the fund cancel list under Robolectric. Setup opens
 * a session and sends one purchase packet for fund 110022 with amount 2350, so the list has
 * something to show. The test opens the screen, waits for exactly one row, taps its 撤单 button and
 * confirms. It then waits for the 基金撤单成功！ reply, checks the entrust number sent with function
 * 7404, and dismisses the reply so the list refreshes to empty.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Today's fund purchase, not yet confirmed, is cancelled from the fund cancel list. */
@RunWith(RobolectricTestRunner.class)
public class FundWithdrawActivityTest {
	private StandinSession session;

	@Before
	public void logInAndBuy() throws Exception {
		// A fresh session for each test; the teardown closes it.
		session = new StandinSession(1);
		TradePacket buy = new TradePacket(103, 7402);
		buy.putParam("fund_code", "110022");
		buy.putParam("amount", "2350");
		// Sent before the screen opens, so the list query can find this purchase as its single
		// row.
		StandinSession.call(buy);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void todaysPurchaseIsCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundWithdrawActivity.class).putExtra("activity_id", "1-21-5-5");
		FundWithdrawActivity screen = Robolectric.buildActivity(FundWithdrawActivity.class, intent).setup().get();
		final ListView list = screen.getListView();
		// The list fills asynchronously; until one row is laid out, getChildAt(0) would return
		// null.
		await(() -> list.getAdapter() != null && list.getChildCount() == 1);
		((Button) find(list.getChildAt(0), "撤单")).performClick();
		// Kept so the next wait can tell the reply dialog from this confirm dialog, which stays
		// the latest until the reply arrives.
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& "基金撤单成功！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// The cancel names the purchase by its entrust number, expected here to be "1".
		assertEquals("1", session.lastSent(7404).getString("entrust_no"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The list empties only after the success dialog is dismissed and the list is queried
		// again.
		await(() -> list.getAdapter().getCount() == 0);
	}
}
