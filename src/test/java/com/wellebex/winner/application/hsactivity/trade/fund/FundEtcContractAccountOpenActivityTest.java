/*
 * Builds two screens after a StandinSession opens with 1, and checks them through what they show
 * and what the session last sent. The account opening test awaits the prefilled certificate
 * number, checks the mobile and confirms the dialog. It then awaits a later dialog whose message
 * starts with the submission text, and reads company_code from the last 302 packet. The reserve
 * cash test sets 2000 and awaits the toast, then builds the screen a second time from the same
 * intent to read the kept sum and time.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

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

import java.text.SimpleDateFormat;
import java.util.Date;

/** The TA account opening form shows the client's certificate and phone (206) and opens the account; 预留现金设置 keeps the sum set. */
@RunWith(RobolectricTestRunner.class)
public class FundEtcContractAccountOpenActivityTest {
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
	public void clientsDetailsOpenTheAccount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundEtcContractAccountOpenActivity.class).putExtra("activity_id", "1-21-15-7");
		final FundEtcContractAccountOpenActivity screen = Robolectric.buildActivity(FundEtcContractAccountOpenActivity.class, intent).setup().get();
		// This is an await rather than an assert because the card number arrives after setup; once
		// it is there, the mobile is read at once.
		await(() -> "310101199001011234".equals(screen.cardNoEdit.getText().toString()));
		assertEquals("13800000000", screen.mobileEdit.getText().toString());
		screen.findViewById(R.id.ok_btn).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Comparing with confirm keeps the confirmation dialog itself from ending the wait; only a
		// dialog shown after it counts.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
				&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("开户申请已提交，流水号："));
		assertEquals("99", session.lastSent(302).getString("company_code"));
	}

	/** 预留现金设置 sets 2000 (28503), shown as the current sum, with the day it was set, on reopening (28504). */
	@Test
	public void reservedCashIsSetAndShownOnReopening() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundEtcContractReserveCashActivity.class).putExtra("activity_id", "1-21-15-5");
		FundEtcContractReserveCashActivity screen = Robolectric.buildActivity(FundEtcContractReserveCashActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.modify_edit)).setText("2000");
		screen.findViewById(R.id.ok_btn).performClick();
		await(() -> "预留资金设置成功！".equals(ShadowToast.getTextOfLatestToast()));
		final FundEtcContractReserveCashActivity again = Robolectric.buildActivity(FundEtcContractReserveCashActivity.class, intent).setup().get();
		// The 2000 typed comes back with two decimals, as 2000.00.
		await(() -> "2000.00".equals(again.currentMoneyEdit.getText().toString()));
		// Only the yyyyMMdd prefix of today is checked, so any time part after it passes.
		assertTrue(again.timeEdit.getText().toString().startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
	}
}
