/*
 * Exercises the HK connect screens, all opened under activity id 1-21-39 except the funds query.
 * On the buy tab, code 00700 brings in price 380.00 and the stock's name. The confirm helper first
 * tries 50 shares, which draws the 委托数量错误 toast, then 100, which goes out as function 7764 with
 * entrust_bs "1" and number 1. The sell tab finds HKStockSellPage inside the tab pager and shows
 * the 1000 shares entered beforehand as sellable. It sells them as 7764 with entrust_bs "2". The
 * holdings tab shows only the connect holding beside the query menu, and the funds screen shows
 * the money without any holding row.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.bus.hugangtong.HKStockSellPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.IntStream;

/**
 * HK connect buy (沪港通 1-21-39): a typed five-digit code fills the form's name and quote; an amount off
 * the lot is refused, a whole lot goes out (7764) and is numbered; a sell of shares held shows them as 可卖 and is
 * numbered; 资金查询 shows the connect's money (7761).
 */
@RunWith(RobolectricTestRunner.class)
public class HKStockOrderTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		// A new session per test, closed in the teardown, so the entrust numbers expected below
		// restart with each test.
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/**
	 * Code and price must already be filled: this only types the amount, taps the trade button and
	 * presses positive on whatever dialog is latest.
	 */
	private static void confirm(final HKStockTabActivity a, String amount) {
		((EditText) a.findViewById(R.id.amount_et)).setText(amount);
		a.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aTypedCodeIsOrderedInWholeLots() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HKStockTabActivity.class);
		intent.putExtra("activity_id", "1-21-39");
		final HKStockTabActivity a = Robolectric.buildActivity(HKStockTabActivity.class, intent).setup().get();
		final AutoCompleteTextView code = (AutoCompleteTextView) a.findViewById(R.id.code_et);
		code.setText("00700");
		// The quote answers asynchronously; once the price is filled, the name is already shown
		// and is checked without waiting.
		await(() -> "380.00".equals(((EditText) a.findViewById(R.id.price_et)).getText().toString()));
		assertEquals("腾讯控股", ((TextView) a.findViewById(R.id.name_et)).getText().toString());
		// 50 is refused while 100 passes, so the whole lot here is at least 100 and divides 100.
		confirm(a, "50");
		await(() -> "委托数量错误".equals(ShadowToast.getTextOfLatestToast()));
		confirm(a, "100");
		await(() -> "委托提交成功！ 委托号：1".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// lastSent reads the most recent packet the session recorded for function 7764.
		FieldParser sent = session.lastSent(7764);
		assertEquals("00700", sent.getString("stock_code"));
		assertEquals("100", sent.getString("entrust_amount"));
		assertEquals("1", sent.getString("entrust_bs"));
	}

	/** 卖出 (index 1) of shares held: the sellable query (7762) shows 可卖, and the sell goes out as 7764 and is numbered. */
	@Test
	public void theSellTabSellsTheSharesHeld() throws Exception {
		// Enters a holding of 00939 before the screen opens; the sellable query is expected to
		// report 1000 of it.
		StandinSession.entrust("00939", "1", "6.00", "1000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HKStockTabActivity.class);
		// The index extra opens the tab activity on its sell tab rather than the default one.
		intent.putExtra("activity_id", "1-21-39").putExtra("index", 1);
		final HKStockTabActivity a = Robolectric.buildActivity(HKStockTabActivity.class, intent).setup().get();
		final ViewGroup pager = (ViewGroup) a.findViewById(R.id.tab_pager);
		// The sell page is found by type, not by its position in the pager; get() throws if no
		// HKStockSellPage child exists.
		final View sell = IntStream.range(0, pager.getChildCount()).mapToObj(pager::getChildAt).filter(p -> p instanceof HKStockSellPage).findFirst().get();
		((AutoCompleteTextView) sell.findViewById(R.id.code_et)).setText("00939");
		// 可卖 fills only after the sellable query answers for the typed code.
		await(() -> "1000".equals(((TextView) sell.findViewById(R.id.enable_tv)).getText().toString()));
		sell.findViewById(R.id.trade_ok_btn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托提交成功！ 委托号：2".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		FieldParser sent = session.lastSent(7764);
		assertEquals("00939", sent.getString("stock_code"));
		assertEquals("2", sent.getString("entrust_bs"));
	}

	/** The trade tab's 沪港通 → 持仓 (index 3): the connect holdings only, the neighbouring 查询 tab its menu, no 暂无此功能. */
	@Test
	public void theHoldingsTabListsWithTheQueryMenuBeside() throws Exception {
		StandinSession.entrust("00939", "1", "6.00", "1000");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HKStockTabActivity.class);
		// Index 3 opens on the holdings tab.
		intent.putExtra("activity_id", "1-21-39").putExtra("index", 3);
		final HKStockTabActivity a = Robolectric.buildActivity(HKStockTabActivity.class, intent).setup().get();
		// Waits for the holdings list to show 建设银行, the name of the entered 00939 holding.
		await(() -> find(a.getWindow().getDecorView(), "建设银行") != null);
		// find returns null when no view under the root shows that text.
		assertEquals(null, find(a.getWindow().getDecorView(), "浦发银行"));
		assertNotEquals("暂无此功能,敬请期待...", ShadowToast.getTextOfLatestToast());
		assertNotEquals(null, find(a.getWindow().getDecorView(), "资金查询"));
	}

	/** 资金查询 (1-21-39-8): the money the connect may spend, not a holding's row. */
	@Test
	public void theFundsQueryShowsTheMoney() throws Exception {
		// Built with the default intent, so no activity id extra is passed.
		final HKFundsQueryActivity a = Robolectric.buildActivity(HKFundsQueryActivity.class).setup().get();
		await(() -> find(a.getWindow().getDecorView(), "可用资金:") != null);
		assertNotEquals(null, find(a.getWindow().getDecorView(), "100000.00"));
		assertEquals(null, find(a.getWindow().getDecorView(), "浦发银行"));
	}
}
