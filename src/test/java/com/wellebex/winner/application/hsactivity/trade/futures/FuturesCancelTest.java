/*
 * Places a futures buy-open order for one lot of IF2612 at 3700.0 and waits for the dialog
 * reporting entrust number 1. It then opens the cancel list and waits for that order as its single
 * row. The test taps the first Button found in the row's view tree and confirms. It checks the
 * success message, the entrust_no sent with function 1005, and that the adapter is empty
 * afterwards. The button helper walks the row view depth-first, so the test does not depend on the
 * row layout's ids.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.network.StandinSession.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A futures order below yesterday's settlement waits: the cancel list shows it, and its row's
 * button cancels it by its entrust number.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesCancelTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(2);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	@Test
	public void aWaitingOrderIsListedAndCancelled() throws Exception {
		final FuturesPuTongWeiTuoActivity order = Robolectric.buildActivity(FuturesPuTongWeiTuoActivity.class).setup().get();
		order.codeInput.setText("IF2612");
		// The order is placed only after the typed contract has resolved to key "F4" and the fund
		// list has loaded; both arrive asynchronously.
		await(() -> "F4".equals(order.contractKey)
				&& AppCore.getInstance().getStockDataManager().getFundHolder().getFundList() != null);
		order.priceEdit.setText("3700.0");
		order.amountEdit.setText("1");
		order.findViewById(R.id.buy_open).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托已提交，委托编号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

		final FuturesChaCheWeiTuo a = Robolectric.buildActivity(FuturesChaCheWeiTuo.class).setup().get();
		// dataset is null until the query answers, so the count is read only once both are set.
		await(() -> a.dataset != null && a.listAdapter.getCount() == 1);
		// Passing a null convertView makes the adapter build a fresh row, whether or not the
		// ListView has laid one out yet.
		View row = a.listAdapter.getView(0, null, a.listView);
		button(row).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "撤单成功！".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals("1", session.lastSent(1005).getString("entrust_no"));
		// Checked straight after the success message, with no further wait, so the row must
		// already be gone by then.
		assertEquals(0, a.listAdapter.getCount());
	}

	/**
	 * Depth-first, parents before children: for a row LinearLayout holding [TextView, Button], the
	 * TextView yields null and the Button is returned. Returns null when the tree has no Button; a
	 * non-ViewGroup fails the loop test at once.
	 */
	private static Button button(View v) {
		if (v instanceof Button) {
			return (Button) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = button(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
