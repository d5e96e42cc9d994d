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
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("activity_id", "1-21-2");
		PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.oldpwd)).setText("123456");
		((EditText) screen.findViewById(R.id.newpwd)).setText("654321");
		((EditText) screen.findViewById(R.id.checkpwd)).setText("654321");
		screen.findViewById(R.id.submit_ok_button).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
		assertEquals("密码修改成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("654321", session.lastSent(305).getString("new_password"));
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", "100000001");
		login.putParam("password", "654321");
		assertEquals(0, StandinSession.call(login).getErrorNum());
	}

	@Test
	public void fundPasswordChangeLeavesTheLoginPassword() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("activity_id", "1-21-12");
		PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
		Spinner types = (Spinner) screen.findViewById(R.id.pwdTypeSpinner);
		assertEquals(3, types.getCount());
		assertEquals("资金密码", types.getItemAtPosition(1));
		assertEquals("通讯密码", types.getItemAtPosition(2));
		types.setSelection(1);
		((EditText) screen.findViewById(R.id.oldpwd)).setText("123456");
		((EditText) screen.findViewById(R.id.newpwd)).setText("654321");
		((EditText) screen.findViewById(R.id.checkpwd)).setText("654321");
		screen.findViewById(R.id.submit_ok_button).performClick();
		final AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm);
		assertEquals("密码修改成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("2", session.lastSent(305).getString("password_type"));
		TradePacket login = new TradePacket(103, 200);
		login.putParam("fund_account", "100000001");
		login.putParam("password", "123456");
		assertEquals(0, StandinSession.call(login).getErrorNum());
	}

	@Test
	public void wrongOldPasswordIsRefusedWithTheCountersMessage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordActivity.class).putExtra("activity_id", "1-21-2");
		PasswordActivity screen = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.oldpwd)).setText("111111");
		((EditText) screen.findViewById(R.id.newpwd)).setText("654321");
		((EditText) screen.findViewById(R.id.checkpwd)).setText("654321");
		screen.findViewById(R.id.submit_ok_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
	}
}
