/*
 * Checks the 多金融产品 and 天天利财 menu screens against a StandinSession(1) that is opened before each
 * test and closed after it. rows opens a table page for a menu id and turns each adapter row into
 * one line of text, and buy drives an entrust page from the typed code to the success toast. The
 * first test lists the certificate, buys it and a trust, and finds both in the order query. It
 * then finds the trust order in the history and delivery queries and cancels it on the withdraw
 * page. The second test taps the only 天天利财 product, follows the intent that tap starts into the
 * buy form, and compares the whole order query with the single order placed.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeHistroyPage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeWithdrawPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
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

/** 多金融产品's 收益凭证 and 信托, and 天天利财: an order placed through its menu's screen is listed by the order query (信托's by its history and deliveries too); 信托撤单 cancels one. */
@RunWith(RobolectricTestRunner.class)
public class ProductMenuTest {
	/**
	 * Created before each test and closed after it; lastSent reads the packets it recorded, by
	 * function id.
	 */
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** The rows a table screen (WinnerTradeTablePage) of the menu entry shows, once loaded, as text. */
	private static String rows(Class<? extends WinnerTradeTablePage> page, String id) throws Exception {
		// The "activity_id" extra carries the menu id the page is opened for.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("activity_id", id);
		WinnerTradeTablePage screen = Robolectric.buildActivity(page, intent).setup().get();
		// The list is expected as the first child of the content frame; any other first child
		// makes this cast fail.
		final ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		// Snapshot of the current toast, so a new error toast can end the wait below.
		String toast = ShadowToast.getTextOfLatestToast();
		// The reference comparison ends the wait when either an adapter is set or any new toast
		// appears; with no adapter, the loop adds nothing and the result is "".
		await(() -> list.getAdapter() != null || ShadowToast.getTextOfLatestToast() != toast);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// getView with a null convert view builds a fresh row each time; newlines inside cells
			// become spaces so each row is exactly one "\n"-ended line, which the contains checks
			// rely on.
			sb.append(texts(list.getAdapter().getView(i, null, list), " ").replace('\n', ' ').trim()).append("\n");
		}
		return sb.toString();
	}

	/** Buys the product on the entrust screen of the menu entry for the amount. */
	private static void buy(String id, String code, String amount) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeEntrustPage.class).putExtra("activity_id", id);
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, intent).setup().get();
		((EditText) a.getFieldView(TradeDateConstants.code)).setText(code);
		// Both null and empty mean the product lookup has not answered yet; the amount is typed
		// only after the name is known.
		await(() -> a.getValue(TradeDateConstants.name) != null && a.getValue(TradeDateConstants.name).length() > 0);
		((EditText) a.getFieldView(TradeDateConstants.amount)).setText(amount);
		find(a.getWindow().getDecorView(), "提交").performClick();
		// Taken after 提交 but before the confirmation is tapped, so the wait needs a toast newer
		// than anything shown so far.
		final String before = ShadowToast.getTextOfLatestToast();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The reference check keeps an earlier 委托成功 toast, for example from a previous buy, from
		// ending the wait at once.
		await(() -> ShadowToast.getTextOfLatestToast() != before && ShadowToast.getTextOfLatestToast().startsWith("委托成功"));
	}

	@Test
	public void certificateAndTrustAreBoughtListedAmongTheOrdersAndTheTrustOneCancelled() throws Exception {
		String products = rows(WinnerTradeTablePage.class, "1-21-21-1-2");
		// products is also the failure message, so a failed check prints every row; 可用份额 is still
		// 0 before anything is bought.
		assertTrue(products, products.contains("产品代码：SY0001 产品名称：收益凭证1号 净值：1.0000 起购份额：5000 风险等级：2 可用份额：0\n"));
		buy("1-21-21-1-3", "SY0001", "6000");
		// lastSent returns the latest packet with that function id, here the purchase buy just
		// confirmed.
		assertEquals("SY0001", session.lastSent(10311).getString("prod_code"));
		buy("1-21-21-2-3", "XT0001", "50000");
		String orders = rows(WinnerTradeTablePage.class, "1-21-21-2-5");
		// The amounts were typed as integers, and the order query shows them with two decimals.
		assertTrue(orders, orders.contains("产品代码：SY0001 产品名称：收益凭证1号 委托金额：6000.00")
				&& orders.contains("产品代码：XT0001 产品名称：集合信托1号 委托金额：50000.00"));
		// 信托历史委托查询 lists them over its month (10316), 信托交割流水查询 the money they paid today (10315).
		Intent history = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeHistroyPage.class).putExtra("activity_id", "1-21-21-2-7");
		// The history page's text is polled from its decor view because its rows are not read
		// through rows.
		final WinnerTradeHistroyPage page = Robolectric.buildActivity(WinnerTradeHistroyPage.class, history).setup().get();
		// Today's date in the yyyyMMdd form the history and delivery rows are compared with.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		await(() -> texts(page.getWindow().getDecorView(), " ").contains(today + " 集合信托1号 50000.00"));
		assertTrue(rows(WinnerTradeTablePage.class, "1-21-21-2-8").contains("交割日期：" + today + " 产品代码：XT0001 产品名称：集合信托1号 发生金额：50000.00\n"));
		// 信托撤单 cancels the trust order: its outcome is shown and the list asked again drops it.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeWithdrawPage.class).putExtra("activity_id", "1-21-21-2-6");
		// The withdraw list is found the same way rows finds a table's list.
		final ListView list = (ListView) ((ViewGroup) Robolectric.buildActivity(WinnerTradeWithdrawPage.class, intent).setup().get()
				.findViewById(android.R.id.content)).getChildAt(0);
		// Two rows: the certificate order and the trust order placed above.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// Position 1 is the second row; the toast below confirms that order number 2, the trust
		// bought second, is cancelled.
		list.performItemClick(null, 1, 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "撤单已提交，委托编号:2".equals(ShadowToast.getTextOfLatestToast()));
		await(() -> list.getAdapter().getCount() == 1);
	}

	@Test
	public void dailyRepurchaseIsBoughtAndListedAmongTheClientsOrders() throws Exception {
		// This menu id is opened as a withdraw page, whose list holds the products; one row is
		// expected.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeWithdrawPage.class).putExtra("activity_id", "1-21-23-1");
		WinnerTradeWithdrawPage products = Robolectric.buildActivity(WinnerTradeWithdrawPage.class, intent).setup().get();
		final ListView list = (ListView) ((ViewGroup) products.findViewById(android.R.id.content)).getChildAt(0);
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// The navigator drops a second opening of one screen within 500 ms (another test's may just have gone).
		Thread.sleep(600);
		// Taps the only row, and the positive button of the dialog it opens leads to the buy form.
		list.performItemClick(null, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs any start posted to the main looper before the intent is looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent next = shadowOf(products).getNextStartedActivity();
		// The buy form may be started from the activity or from the application context, so both
		// shadows are checked.
		Intent buy = next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		final WinnerTradeEntrustPage a = Robolectric.buildActivity(WinnerTradeEntrustPage.class, buy).setup().get();
		// The form builds its fields only after it loads, so the label is waited for before it is
		// used.
		await(() -> find(a.getWindow().getDecorView(), "委托金额") != null);
		// The amount edit is expected as child 1 of the row that holds the 委托金额 label.
		ViewGroup row = (ViewGroup) find(a.getWindow().getDecorView(), "委托金额").getParent();
		((EditText) row.getChildAt(1)).setText("10000");
		// 买入 is searched only within the form that holds the row.
		find((ViewGroup) row.getParent(), "买入").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// String.valueOf turns a missing toast into "null" so startsWith never meets a null.
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("委托成功"));
		// assertEquals on the whole text, so the query must list exactly this one order.
		assertEquals("委托编号：1 产品代码：205001 产品名称：报价回购7天 委托价格：1.00 委托数量：10000 状态：已成\n",
				rows(WinnerTradeTablePage.class, "1-21-23-3"));
	}
}
