/*
 * Before each test, two orders for product 880002 are sent straight through `StandinSession.call`:
 * a 10492 sell of 1000 at 1.10 and a 10412 buy of 15000, so the query screen has a transfer order
 * and a purchase to list. The test cancels the purchase on the 申赎查询 tab and checks the result
 * dialog and the `allot_no` sent with 10414. It then switches to 转让查询 and cancels the transfer,
 * checking the confirm text and the 10493 `allot_no`. `cancelFirst` is shared by both steps and
 * leaves the confirm dialog open for the caller.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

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

/** The OTC query (1-21-21-5-7): its 申赎查询 tab cancels a purchase (10414), its 转让查询 tab an open transfer order (10493). */
@RunWith(RobolectricTestRunner.class)
public class OtcTransactionQueryActivityTest {
	private StandinSession session;

	@Before
	public void logInAndSell() throws Exception {
		session = new StandinSession(1);
		// The orders are placed before the screen is built, so its first query already sees them.
		TradePacket sell = new TradePacket(5003, 10492);
		sell.putParam("prod_code", "880002");
		sell.putParam("prod_prop", "OS");
		sell.putParam("entrust_price", "1.10");
		sell.putParam("entrust_amount", "1000");
		StandinSession.call(sell);
		TradePacket buy = new TradePacket(5003, 10412);
		buy.putParam("prod_code", "880002");
		buy.putParam("entrust_balance", "15000");
		StandinSession.call(buy);
	}

	/** Taps the first 撤单 the screen shows and confirms it. */
	private static void cancelFirst(final OtcTransactionQueryActivity screen) throws Exception {
		await(() -> find(screen.getWindow().getDecorView(), "撤单") != null);
		android.view.View cancel = find(screen.getWindow().getDecorView(), "撤单");
		// The matched view can be a label inside a clickable row, so the loop climbs to the
		// nearest clickable ancestor; one must exist above it.
		while (!cancel.isClickable()) {
			cancel = (android.view.View) cancel.getParent();
		}
		cancel.performClick();
		// Callers read `getLatestAlertDialog()` right after this returns, so the wait guarantees
		// the confirm is there.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void openTransferIsCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcTransactionQueryActivity.class).putExtra("activity_id", "1-21-21-5-7");
		final OtcTransactionQueryActivity screen = Robolectric.buildActivity(OtcTransactionQueryActivity.class, intent).setup().get();
		// 申赎查询 lists the purchase; its cancel is told and the list asked again drops it.
		await(() -> texts(screen.getWindow().getDecorView(), " ").contains("15000.00"));
		cancelFirst(screen);
		// The first positive click confirms the cancel; the next dialog awaited is the result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "撤单成功!委托编号:2".equals(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals("2", session.lastSent(10414).getString("allot_no"));
		// Dismissing the result dialog is what the list's re-query follows, so the purchase row's
		// 15000.00 then disappears.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> !texts(screen.getWindow().getDecorView(), " ").contains("15000.00"));
		screen.switchToTab("转让查询", null);
		cancelFirst(screen);
		String confirm = String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// 1100.00 is 1.10 × 1000 from setup. Checking for no "null" ensures every field of the
		// order reached the confirm text.
		assertTrue(confirm, confirm.contains("委托金额:\t\t1100.00") && confirm.contains("委托状态:\t\t已报") && !confirm.contains("null"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// This waits until a 10493 packet is in the session's sent list before reading its fields.
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 10493));
		assertEquals("1", session.lastSent(10493).getString("allot_no"));
	}
}
