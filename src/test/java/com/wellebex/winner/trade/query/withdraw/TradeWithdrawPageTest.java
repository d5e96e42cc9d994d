/*
 * Drives the 撤单 tab of the trade main screen against a session seeded with three orders. The test
 * finds the page among the pager's children and cancels the first row through its confirm dialog.
 * It then selects all rows and cancels the remaining two in one batch, checking the dialogs, the
 * list counts and the batch packet. texts collects only TextViews that are shown, and alert
 * returns the latest alert's message, or an empty string when there is none.
 */
package com.wellebex.winner.trade.query.withdraw;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The trade screen's 撤单 tab: one order cancelled after its details are confirmed, then the rest in one batch. */
@RunWith(RobolectricTestRunner.class)
public class TradeWithdrawPageTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		// Three sell orders are placed before any screen opens: the same code, 100 shares each, at
		// 10.50, 10.60 and 10.70. The single cancel then reports order 1, and the batch reports 2
		// and 3.
		session = new StandinSession(1);
		for (String price : new String[] {"10.50", "10.60", "10.70"}) {
			StandinSession.entrust("600000", "2", price, "100");
		}
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/**
	 * Depth first. isShown drops hidden texts, so the list holds only what the confirm dialog
	 * visibly shows.
	 */
	private static void texts(View v, List<String> out) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/**
	 * A message-less alert yields an empty string, so the awaits' startsWith calls never meet a
	 * null.
	 */
	private static String alert() {
		CharSequence message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
		return message == null ? "" : message.toString();
	}

	@Test
	public void oneOrderCancelledWithItsDetailsThenTheOtherTwoInABatch() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HsTradeMainActivity.class).putExtra("activity_id", "1-21-4");
		Activity trade = Robolectric.buildActivity(HsTradeMainActivity.class, intent).setup().get();
		((com.wellebex.winner.views.tab.TabView) trade.findViewById(R.id.tab_view)).setCurrentTab(2);
		ViewGroup pager = (ViewGroup) trade.findViewById(R.id.tab_pager);
		TradeWithdrawPage page = null;
		// The page is found by type among the pager's children, and the last match wins. If no
		// child matches, page stays null and the line after the loop throws.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i) instanceof TradeWithdrawPage) {
				page = (TradeWithdrawPage) pager.getChildAt(i);
			}
		}
		final ListView rows = page.tradeList.getListView().getRefreshableView();
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);

		// getView builds row 0 anew. Clicking its title opens the confirm dialog for that order.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.title_list_items).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		List<String> details = new ArrayList<String>();
		texts(shadowOf(confirm).getView(), details);
		// The dialog must show the first order's account, code, name, price 10.50 and amount 100.
		// If any is missing, the collected texts are printed.
		assertTrue(details.toString(), details.containsAll(java.util.Arrays.asList("A000000001", "600000", "浦发银行", "10.50", "100")));
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> alert().startsWith("撤单已提交"));
		assertEquals("撤单已提交，委托编号:1", alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Once the result alert is dismissed, the list must reload to the two orders left, and the
		// trade screen must stay open.
		await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
		assertFalse(trade.isFinishing());

		// With no row selected, the batch button only shows a toast. checkAllBox then selects the
		// remaining rows.
		page.findViewById(R.id.withdraw_all).performClick();
		assertEquals("请选中需批量撤单的股票!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		page.checkAllBox.performClick();
		page.findViewById(R.id.withdraw_all).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> alert().startsWith("批量撤单成功"));
		assertEquals("批量撤单成功,委托编号:2,3", alert());
		// Each batch entry ends with ';' and carries the account and then the order id. Order 2
		// comes before order 3.
		assertEquals("1,A000000001,2;1,A000000001,3;", session.lastSent(1741).getString("commbatchentrustinfo"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Either no adapter or an empty one counts as nothing left to cancel.
		await(() -> rows.getAdapter() == null || rows.getAdapter().getCount() == 0);
	}
}
