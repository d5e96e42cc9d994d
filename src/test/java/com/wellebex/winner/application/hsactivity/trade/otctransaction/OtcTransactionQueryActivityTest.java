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

/** The OTC query's 转让查询 tab (1-21-21-5-7) cancels an open transfer order (10493). */
@RunWith(RobolectricTestRunner.class)
public class OtcTransactionQueryActivityTest {
	private StandinSession session;

	@Before
	public void logInAndSell() throws Exception {
		session = new StandinSession(1);
		TradePacket sell = new TradePacket(5003, 10492);
		sell.putParam("prod_code", "880002");
		sell.putParam("prod_prop", "OS");
		sell.putParam("entrust_price", "1.10");
		sell.putParam("entrust_amount", "1000");
		StandinSession.call(sell);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void openTransferIsCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcTransactionQueryActivity.class).putExtra("activity_id", "1-21-21-5-7");
		final OtcTransactionQueryActivity screen = Robolectric.buildActivity(OtcTransactionQueryActivity.class, intent).setup().get();
		screen.switchToTab("转让查询", null);
		await(() -> find(screen.getWindow().getDecorView(), "撤单") != null);
		android.view.View cancel = find(screen.getWindow().getDecorView(), "撤单");
		while (!cancel.isClickable()) {
			cancel = (android.view.View) cancel.getParent();
		}
		cancel.performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String confirm = String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(confirm, confirm.contains("委托金额:\t\t1100.00") && confirm.contains("委托状态:\t\t已报") && !confirm.contains("null"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> session.sent.stream().anyMatch(p -> p.getFunctionId() == 10493));
		assertEquals("1", session.lastSent(10493).getString("allot_no"));
	}
}
