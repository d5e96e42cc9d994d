/*
 * Checks that an option order from a 股票期权 login goes on the option account and then shows among
 * the orders to cancel, all under Robolectric against a StandinSession. Before each test the
 * session logs in and waits until the login screen finishes and the current account is an option
 * account; after each test the session is closed. The test asks the navigator which screen each
 * menu id opens, fills the entrust page's edit texts in layout order and confirms the order. It
 * then reads the last 9005 packet the session recorded and opens the withdraw page to find the
 * order.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.TradeQuoteServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Option order (个股期权 买卖委托, 1-21-24-1-1) from a 股票期权 login: the navigator opens the entrust
 * page the menu names, whose option business asks the option account (9001) and sends the confirmed
 * order (9005) on it, the code typed filling the option's name and price (9002); 委托撤单 (1-21-24-1-4) lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionEntrustTest {
	/**
	 * Created fresh before each test and closed after it; lastSent and the await helpers read what
	 * this session recorded.
	 */
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession();
		// The second argument is passed through exactly as the session's login expects it; the
		// returned activity is only used to know when login is done.
		final LoginActivity login = session.login(TradeQuoteServer.PASSWORD, 4);
		await(login::isFinishing);
		// Guards the premise of the test: without an option account the order could not be checked
		// against the option account.
		assertTrue(AppCore.getInstance().getStockDataManager().getCurrentAccount().isOptionAccount());
	}

	/** The screen the navigator opens for a menu id, as the trade tab's option grid asks it. */
	private static Intent open(String menuId) {
		// A bare, set-up activity only serves as the context the navigator starts from, so its
		// shadow records the intent.
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// The menu id goes both as the routing argument and as the "next_activity_id" extra.
		TradeNavigator.routeActivity(from, menuId, new Intent().putExtra("next_activity_id", menuId));
		// Returns the next recorded intent, or null if routing started nothing, in which case the
		// caller's getComponent throws.
		return shadowOf(from).getNextStartedActivity();
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/**
	 * Depth-first, parent before children, in child-index order, so the list order follows the
	 * layout and callers can pick fields by index.
	 */
	private static void edits(View v, List<EditText> out) {
		if (v instanceof EditText) {
			out.add((EditText) v);
		}
		// The loop stops at once for a view that is not a ViewGroup, which ends the recursion at
		// leaves such as the EditText itself.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			edits(((ViewGroup) v).getChildAt(i), out);
		}
	}

	@Test
	public void anOptionOrderGoesOnTheOptionAccount() throws Exception {
		Intent intent = open("1-21-24-1-1");
		assertEquals(WinnerTradeEntrustPage.class.getName(), intent.getComponent().getClassName());
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		// Waits for the option account (9001) to arrive before typing, since the sent order is
		// later compared with this same value.
		await(() -> ((OptionBusiness) a.getBusiness()).optionAccount.length() > 0);
		List<EditText> fields = new ArrayList<EditText>();
		edits(a.getWindow().getDecorView(), fields);
		// Index 0 is the code, 1 the price and 2 the amount, as the layout orders the edit texts.
		fields.get(0).setText("10000001");
		// the option's name and price fill in from its quote (9002)
		await(() -> "浦发购1月10".equals(a.getFieldText(TradeDateConstants.name)));
		// The quote fills the price with three decimals; the test then overwrites it with "0.50".
		assertEquals("0.500", fields.get(1).getText().toString());
		fields.get(1).setText("0.50");
		fields.get(2).setText("2");
		// 确定 only opens a confirmation dialog; the order is sent when its positive button is
		// tapped.
		StandinSession.find(a.getWindow().getDecorView(), "确定").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The session starts empty, so the first order gets entrust number 1.
		await(() -> "委托成功，委托编号：1".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(9005);
		assertEquals(((OptionBusiness) a.getBusiness()).optionAccount, sent.getString("option_account"));
		assertEquals("10000001", sent.getString("option_code"));
		// The values "1" and "O" are checked exactly as the page sends them.
		assertEquals("1", sent.getString("entrust_bs"));
		assertEquals("O", sent.getString("entrust_oc"));
		assertEquals("2", sent.getString("entrust_amount"));
		// 委托撤单 lists it
		final Activity withdraw = Robolectric.buildActivity(WinnerTradeWithdrawPage.class, open("1-21-24-1-4")).setup().get();
		// texts joins every text of the screen with "|", and the await polls until the order's
		// code row has loaded.
		await(() -> StandinSession.texts(withdraw.getWindow().getDecorView(), "|").contains("期权代码：10000001"));
	}
}
