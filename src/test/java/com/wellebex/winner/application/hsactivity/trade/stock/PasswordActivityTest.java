/*
 * Exercises PasswordActivity. Old and new passwords are typed and confirmed, then the answering
 * dialog or toast is read. submit always uses the new password 654321, clicks submit and confirms.
 * change waits until a dialog other than that confirm is the latest and returns its message. logIn
 * sends a 200 trade login straight through the session and returns its error number, which shows
 * which password the account now accepts.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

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

/** The password screen changes the trade password once the change is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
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
	public void confirmedChangeTakesTheNewPassword() throws Exception {
		// Activity 1-21-2 with the old password 123456: the 305 request must carry 654321, and a
		// login with 654321 must give error 0.
		assertEquals("密码修改成功", change(screen("1-21-2"), "123456"));
		assertEquals("654321", session.lastSent(305).getString("new_password"));
		assertEquals(0, logIn("654321"));
	}

	@Test
	public void fundPasswordChangeLeavesTheLoginPassword() throws Exception {
		// Activity 1-21-12 shows a password-type spinner with three entries. Choosing position 1
		// makes the 305 request carry password_type 2.
		PasswordActivity screen = screen("1-21-12");
		Spinner types = (Spinner) screen.findViewById(R.id.pwdTypeSpinner);
		assertEquals(3, types.getCount());
		assertEquals("资金密码", types.getItemAtPosition(1));
		assertEquals("通讯密码", types.getItemAtPosition(2));
		types.setSelection(1);
		assertEquals("密码修改成功", change(screen, "123456"));
		assertEquals("2", session.lastSent(305).getString("password_type"));
		// A login with the old 123456 still gives 0, so changing the type at position 1 leaves the
		// login password as it was.
		assertEquals(0, logIn("123456"));
	}

	@Test
	public void wrongOldPasswordIsRefusedWithTheCountersMessage() throws Exception {
		// 111111 differs from the 123456 the other tests use as the old password. The refusal
		// comes back as a toast, so no reply dialog is awaited.
		submit(screen("1-21-2"), "111111");
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}

	private static PasswordActivity screen(String activityId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("activity_id", activityId);
		return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
	}

	/** Types the old password and 654321 twice, submits and confirms; returns the confirm. */
	private static AlertDialog submit(PasswordActivity screen, String old) {
		((EditText) screen.findViewById(R.id.oldpwd)).setText(old);
		((EditText) screen.findViewById(R.id.newpwd)).setText("654321");
		((EditText) screen.findViewById(R.id.checkpwd)).setText("654321");
		screen.findViewById(R.id.submit_ok_button).performClick();
		// Right after the click, the latest dialog is the confirm. change later compares against
		// this object to find the reply.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return confirm;
	}

	/** The change submitted and confirmed: the message of the dialog that answers it. */
	private static String change(PasswordActivity screen, String old) throws Exception {
		final AlertDialog confirm = submit(screen, old);
		// The comparison is by identity: the confirm stays the latest dialog until the reply opens
		// a new one.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The trade login's error number with the password given. */
	private static int logIn(String password) throws Exception {
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", "100000001");
		login.putParam("password", password);
		// The login goes through StandinSession.call directly, not through any screen.
		return StandinSession.call(login).getErrorNum();
	}
}
