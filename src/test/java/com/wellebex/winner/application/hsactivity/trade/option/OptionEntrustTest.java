package com.wellebex.winner.application.hsactivity.trade.option;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Option order (个股期权 买卖委托, 1-21-24-1-1): the entrust page the menu names runs the option
 * business, which asks the option account (9001) and sends the confirmed order (9005) on it.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionEntrustTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private static void edits(View v, List<EditText> out) {
		if (v instanceof EditText) {
			out.add((EditText) v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			edits(((ViewGroup) v).getChildAt(i), out);
		}
	}

	@Test
	public void anOptionOrderGoesOnTheOptionAccount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class);
		intent.putExtra("activity_id", "1-21-24-1-1");
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		await(() -> ((OptionBusiness) a.getBusiness()).optionAccount.length() > 0);
		List<EditText> fields = new ArrayList<EditText>();
		edits(a.getWindow().getDecorView(), fields);
		fields.get(0).setText("10000001");
		fields.get(1).setText("0.50");
		fields.get(2).setText("2");
		StandinSession.find(a.getWindow().getDecorView(), "确定").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托成功，委托编号：1".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(9005);
		assertEquals(((OptionBusiness) a.getBusiness()).optionAccount, sent.getString("option_account"));
		assertEquals("10000001", sent.getString("option_code"));
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("O", sent.getString("entrust_oc"));
		assertEquals("2", sent.getString("entrust_amount"));
	}
}
