/*
 * Drives the trade login screen and the reserved-info edit screen through a StandinSession to
 * check that text saved during one login shows in the security dialog of the next. Each test opens
 * its session in connect and closes it in stop. logIn is called before and after the edit. Because
 * logIn resets the recorded dialogs at its end, each call reads only the dialog its own login
 * raised.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.TradeQuoteServer;

/**
 * 预留信息修改 sends the new reserved info (65032); the next login's security dialog (安全信息)
 * shows it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservedInfoTest {
	private StandinSession session;

	@Before
	public void connect() throws Exception {
		session = new StandinSession();
	}

	@After
	public void stop() throws Exception {
		session.close();
	}

	/** Logs in on the trade login screen and returns the reserved info its security dialog shows. */
	private static String logIn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("tradeType", 1).putExtra("activity_id", "1-21-1");
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		((EditText) login.findViewById(R.id.accountedit)).setText(TradeQuoteServer.FUND_ACCOUNT);
		((EditText) login.findViewById(R.id.password)).setText(TradeQuoteServer.PASSWORD);
		login.findViewById(R.id.login_btn).performClick();
		// The latest dialog can be one without the reserved_info view, so the wait needs both
		// checks before the text is read.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.reserved_info) != null);
		AlertDialog security = ShadowAlertDialog.getLatestAlertDialog();
		String shown = ((TextView) security.findViewById(R.id.reserved_info)).getText().toString();
		// Confirming the dialog lets the login go on and the activity finish, which the next line
		// waits for.
		security.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> login.isFinishing());
		// Clears the recorded dialogs so the next call's wait cannot match this dialog.
		ShadowAlertDialog.reset();
		return shown;
	}

	@Test
	public void changedReservedInfoIsShownAtTheNextLogin() throws Exception {
		// The first login of a fresh session shows no reserved info.
		assertEquals("", logIn());
		final ReservedInfoEditActivity edit = Robolectric.buildActivity(ReservedInfoEditActivity.class,
				new Intent().putExtra("activity_id", "1-21-20-2")).setup().get();
		edit.messageEdit.setText("春眠不觉晓");
		edit.okButton.performClick();
		// The account info changes only once the reply is handled, so this wait means the 65032
		// request has been sent and answered.
		await(() -> "春眠不觉晓".equals(edit.accountInfo.getReservedInfo()));
		assertEquals("春眠不觉晓", session.lastSent(65032).getString("user_reserve_mesg"));
		// The session keeps the saved text, so the second login shows it.
		assertEquals("春眠不觉晓", logIn());
	}
}
