/*
 * Registers fund 000011 with 5000 kept back through the register screen, then checks that the
 * agreements query screen lists it, using a fresh StandinSession per test. The register screen
 * sends request 7475, the same request CashQueryActivityTest sends directly in its setUp.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.network.StandinSession.texts;
import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The cash product registered (no agreement to tick where none is configured) with its kept-back sum shows in the agreements query. */
@RunWith(RobolectricTestRunner.class)
public class CashRegisterActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void registeredProductShowsInTheQuery() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashRegisterActivity.class);
		intent.putExtra("activity_id", "1-21-17-7");
		final CashRegisterActivity a = Robolectric.buildActivity(CashRegisterActivity.class, intent).setup().get();
		// The product spinner fills from the session's reply, so the amount and button are used
		// only after a product is selected.
		await(() -> a.codeSpinner.getSelectedItem() != null);
		((EditText) a.findViewById(R.id.cash_register_money)).setText("5000");
		// No agreement is shipped: its box is hidden and stands agreed.
		assertFalse(a.findViewById(R.id.cash_register_check).isShown());
		a.findViewById(R.id.ok_btn).performClick();
		// The confirm dialog must be accepted before the request goes out.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Waits until 7475 is the newest packet sent, so lastSent below reads this registration
		// and not an earlier request.
		await(() -> session.sent.get(session.sent.size() - 1).getFunctionId() == 7475);
		FieldParser sent = session.lastSent(7475);
		assertEquals("000011", sent.getString("fund_code"));
		assertEquals("5000", sent.getString("amount"));

		intent = new Intent(RuntimeEnvironment.getApplication(), CashQueryActivity.class);
		intent.putExtra("activity_id", "1-21-17-8");
		final CashQueryActivity q = Robolectric.buildActivity(CashQueryActivity.class, intent).setup().get();
		// The query screen shows the product name with the sum formatted to two decimals, 5000 as
		// 5000.00.
		await(() -> texts(q.getWindow().getDecorView(), " ").contains("测试货币基金 保留金额 5000.00"));
	}
}
