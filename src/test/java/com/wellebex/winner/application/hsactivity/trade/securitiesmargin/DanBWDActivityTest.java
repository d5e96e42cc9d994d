package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.sdk.comm.packet.base.FieldParser;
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

/**
 * Collateral submit: with no guaranty account yet the screen logs it in first; the code typed is
 * looked up, names its stock and the guaranty account's stock account, and the transfer goes out
 * with the stock, its accounts and the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class DanBWDActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(3);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	private static Intent next(Activity a) throws Exception {
		// peek only checks for a start without consuming it; get then removes it, so a later call
		// sees the following start.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void collateralSubmitCarriesTheStockAndItsAccounts() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanBWDActivity.class);
		// The form to reach comes from next_activity_id, yet the entry screen still opens the
		// login first.
		intent.putExtra("next_activity_id", "1-21-9-4-1");
		DanBWDActivity menu = Robolectric.buildActivity(DanBWDActivity.class, intent).setup().get();
		DBWLoginActivity login = Robolectric.buildActivity(DBWLoginActivity.class, next(menu)).setup().get();
		final DBWJiaoYi a = Robolectric.buildActivity(DBWJiaoYi.class, next(login)).setup().get();
		a.stockCodeEdit.setText("600000");
		// The account field shows the market and the account together, while the request carries
		// the account alone.
		await(() -> "上海A-A000000001".equals(a.ptStockAccountEdit.getText().toString()));
		assertEquals("浦发银行", a.stockNameView.getText().toString());
		a.quantityEdit.setText("100");
		a.okButton.performClick();
		// queryResult holds the reply; it is numbered 1 because nothing else was submitted in this
		// session.
		await(() -> a.queryResult != null && "1".equals(a.queryResult.getString("entrust_no")));
		FieldParser sent = session.lastSent(724);
		assertEquals("600000", sent.getString("stock_code"));
		assertEquals("1", sent.getString("exchange_type"));
		assertEquals("A000000001", sent.getString("stock_account"));
		// The stock account and its counterpart carry the same account.
		assertEquals("A000000001", sent.getString("counterpart_stock_account"));
		assertEquals("100", sent.getString("entrust_amount"));
		assertEquals("1", sent.getString("entrust_type"));
	}

	@Test
	public void collateralReturnOpenedFromTheMarginMenu() throws Exception {
		// A direct 724 submission with entrust_type 1 moves 200 shares before the return form
		// opens, and takes number 1.
		TradePacket submitted = new TradePacket(112, 724);
		submitted.putParam("stock_code", "600000");
		submitted.putParam("stock_account", "A000000001");
		submitted.putParam("entrust_amount", "200");
		submitted.putParam("entrust_type", "1");
		assertEquals(0, StandinSession.call(submitted).getReturnCode());
		// The margin menu names the screen by its own id alone.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DanBWDActivity.class);
		intent.putExtra("activity_id", "1-21-9-4-2");
		DanBWDActivity menu = Robolectric.buildActivity(DanBWDActivity.class, intent).setup().get();
		DBWLoginActivity login = Robolectric.buildActivity(DBWLoginActivity.class, next(menu)).setup().get();
		Intent form = next(login);
		// The form's class is known only from the login's intent; asSubclass fails if it is not a
		// DanBWDActivity.
		final DanBWDActivity a = (DanBWDActivity) Robolectric.buildActivity(
				Class.forName(form.getComponent().getClassName()).asSubclass(DanBWDActivity.class), form).setup().get();
		a.stockCodeEdit.setText("600000");
		await(() -> "浦发银行".equals(a.stockNameView.getText().toString()));
		a.quantityEdit.setText("100");
		a.okButton.performClick();
		// The reply appears as a dialog; number 2 follows the direct submission above.
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "委托提交成功！ 委托号：2".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		FieldParser sent = session.lastSent(724);
		// The return goes out with entrust_type 2, where the submission above used 1.
		assertEquals("2", sent.getString("entrust_type"));
		assertEquals("100", sent.getString("entrust_amount"));
	}
}
