/*
 * Checks the cash-agreement screens against a StandinSession in which setUp has already registered
 * product 000011 with 1000 kept back. setUp does this by sending request 7475 directly, the same
 * request the register screen sends. The query test picks that agreement's row, modifies it and
 * then cancels it. The status and reserve tests each open their screen twice through a helper that
 * waits for the screen's product id, so the second opening shows what the first one set.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;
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
import org.robolectric.shadows.ShadowToast;

/** A picked cash agreement is changed by 修改 (7471) and ended by 取消 (7476); 协议状态 shows and pauses it; 资金保留额度 sets its sum. */
@RunWith(RobolectricTestRunner.class)
public class CashQueryActivityTest {
	private StandinSession session;

	@Before
	public void logInAndRegister() throws Exception {
		session = new StandinSession(1);
		// Sent without any screen, so each test starts with this agreement already registered.
		TradePacket register = new TradePacket(103, 7475);
		register.putParam("fund_code", "000011");
		register.putParam("amount", "1000");
		register.putParam("status", "0");
		StandinSession.call(register);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void pickedAgreementIsChangedThenCancelled() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashQueryActivity.class).putExtra("activity_id", "1-21-17-8");
		final CashQueryActivity q = Robolectric.buildActivity(CashQueryActivity.class, intent).setup().get();
		final ListView list = q.getListView();
		// Counting laid-out child views also makes sure row 0 exists as a view before find
		// searches it for its 操作 button.
		await(() -> list.getChildCount() == 1);
		// Tapping 操作 picks the row, and the modify and cancel buttons act on the picked agreement;
		// that is why the row is tapped again before cancelling.
		find(list.getChildAt(0), "操作").performClick();
		q.findViewById(R.id.BT_modify).performClick();
		AlertDialog modify = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) modify.findViewById(R.id.cash_register_new_money)).setText("2000");
		modify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The screen shows the new sum with two decimals, while the request carries it as typed:
		// 2000 becomes 保留金额 2000.00 on screen and "2000" in request 7471.
		await(() -> texts(q.getWindow().getDecorView(), " ").contains("保留金额 2000.00"));
		assertEquals("2000", session.lastSent(7471).getString("amount"));

		find(list.getChildAt(0), "操作").performClick();
		q.findViewById(R.id.BT_cancel).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> list.getAdapter().getCount() == 0);
		// The cancel request names the fund registered in setUp.
		assertEquals("000011", session.lastSent(7476).getString("fund_code"));
	}

	@Test
	public void agreementStatusShowsAndKeepsAPause() throws Exception {
		AgreementStatusActivity s = agreementStatus();
		// The agreement registered in setUp reads as long-term.
		assertTrue(s.longTermCheckBox.isChecked());
		s.statusSpinner.setSelection(1);
		s.findViewById(R.id.btn_sheding).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		// A fresh screen reads the status back from the session, so position 1 staying selected
		// shows that the change was kept.
		assertEquals(1, agreementStatus().statusSpinner.getSelectedItemPosition());
	}

	private AgreementStatusActivity agreementStatus() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementStatusActivity.class).putExtra("activity_id", "1-21-17-4");
		final AgreementStatusActivity s = Robolectric.buildActivity(AgreementStatusActivity.class, intent).setup().get();
		// productId is set once the screen has its agreement, so the checkbox and spinner are read
		// only after that.
		await(() -> s.productId != null);
		return s;
	}

	/** 资金保留额度 shows the agreement's sum (7470) and sets 1250.5 (28503), shown again on reopening. */
	@Test
	public void reservedSumIsSetAndShownOnReopening() throws Exception {
		FundsReservePositionSetActivity a = reservePosition();
		// The 1000 registered in setUp shows with two decimals.
		assertEquals("1000.00", a.balanceText.getText().toString());
		a.reserveAmountText.setText("1250.5");
		a.findViewById(R.id.btn_sheding).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("000011", session.lastSent(28503).getString("product_id"));
		FundsReservePositionSetActivity again = reservePosition();
		// On reopening, the balance shows the new sum padded to 1250.50, while the input field
		// holds 1250.5 as entered.
		assertEquals("1250.50", again.balanceText.getText().toString());
		assertEquals("1250.5", again.reserveAmountText.getText().toString());
	}

	private FundsReservePositionSetActivity reservePosition() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundsReservePositionSetActivity.class).putExtra("activity_id", "1-21-17-6");
		final FundsReservePositionSetActivity a = Robolectric.buildActivity(FundsReservePositionSetActivity.class, intent).setup().get();
		await(() -> a.productId != null);
		return a;
	}
}
