/*
 * Checks OtcHomeActivity, opened with menu id 1-21-21-5 in each test against a StandinSession(1)
 * that is opened before and closed after. The first two tests open 转让专区 and read the two tabs,
 * 我的收益 and 历史净值. The other two go through 综合查询 to 成交查询 and 委托查询. Grid cells are tapped through the
 * parent of their label, and each screen they open is checked by the class of the intent the
 * shadow recorded. For the deal query, place first enters a fixed-price sell and then a
 * fixed-price buy of the same product at the same price, so a deal exists before the query runs.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.network.StandinSession;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The OTC home's grid opens its functions for the account logged in, without a new login. */
@RunWith(RobolectricTestRunner.class)
public class OtcHomeActivityTest {
	/**
	 * Created before each test and closed after it; the two orders placed are recorded by this
	 * session.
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

	@Test
	public void transferZoneOpensForTheAccountLoggedIn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		((View) find(a.getWindow().getDecorView(), "转让专区").getParent()).performClick();
		// getNextStartedActivity consumes the intent the click started.
		assertEquals(TransHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void earningsTabShowsTheSharesHeldAndNetValueTabTheDatedValues() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		final View screen = a.getWindow().getDecorView();
		// 我的收益 the 20000 shares of 880002 held, 1.1000 each; 历史净值 each product's value of the day.
		StandinSession.await(() -> texts(screen, "|").contains("持有份额：20000|净值：1.1000|收益：2000.00")
				&& texts(screen, "|").contains("产品代码：880001|产品名称：稳健收益1号|净值日期：" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "|净值：1.0250"));
		// A product with no shares held gets no row.
		assertFalse(texts(screen, "|").contains("持有份额：0"));
		// One row a product, the tab loaded once.
		Thread.sleep(500);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		// split with limit -1 keeps trailing empty pieces, so pieces minus one counts the matches:
		// "x收益：2000.00y" gives 2 pieces, one match.
		assertEquals(1, texts(screen, "|").split("收益：2000.00", -1).length - 1);
	}

	@Test
	public void dealQueryOfComprehensiveQueryListsTheDeals() throws Exception {
		// 定价卖出 of 880002, then 定价买入 of it at that price: the buy takes the sell, a deal.
		place(TranOTCPriceAcitvity.class, "1-21-21-5-9-4", R.id.et_sell_code, R.id.et_sell_name, R.id.et_sell_price, R.id.et_sell_num, R.id.submit_ok_button);
		place(OtcPricedBuyActivity.class, "1-21-21-5-9-1", R.id.otc_code, R.id.otc_name, R.id.otc_price, R.id.amount, R.id.otc_ok_button);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		((View) find(a.getWindow().getDecorView(), "综合查询").getParent()).performClick();
		find(a.getWindow().getDecorView(), "成交查询").performClick();
		Intent deals = shadowOf(a).getNextStartedActivity();
		// 成交查询 is the general query of trade_config.json's item (10454).
		assertEquals(HsTradeGeneralQueryActivity.class.getName(), deals.getComponent().getClassName());
		final Activity page = Robolectric.buildActivity(HsTradeGeneralQueryActivity.class, deals).setup().get();
		// Empty views leave runs of "|", which are collapsed so the deal's cells match one after
		// another.
		StandinSession.await(() -> texts(page.getWindow().getDecorView(), "|").replaceAll("\\|+", "|").contains("880002|柜台理财2号|1.10|1000|1100.00"));
	}

	/** Fills a transfer form with 1000 of 880002 at 1.10 and confirms it, as a user does. */
	private void place(Class<? extends Activity> form, String id, int code, final int name, int price, int amount, int ok) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), form).putExtra("activity_id", id);
		final Activity a = Robolectric.buildActivity(form, intent).setup().get();
		// Only the sell form has secumAccount; the buy form skips this wait.
		if (a instanceof TranOTCBaseSellActivity) {
			// The sell form asks the product once it knows the OTC account.
			StandinSession.await(() -> ((TranOTCBaseSellActivity) a).secumAccount != null && ((TranOTCBaseSellActivity) a).secumAccount.length() > 0);
		}
		((TextView) a.findViewById(code)).setText("880002");
		// The product name filled by the lookup shows the code was accepted before price and
		// amount are typed.
		StandinSession.await(() -> ((TextView) a.findViewById(name)).getText().length() > 0);
		((TextView) a.findViewById(price)).setText("1.10");
		((TextView) a.findViewById(amount)).setText("1000");
		a.findViewById(ok).performClick();
		// Two dialogs in turn: the confirmation, whose message names 880002, then the result with
		// 委托成功; each is tapped only once it is showing with that text.
		for (final String shown : new String[] { "880002", "委托成功" }) {
			StandinSession.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
					&& String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(shown));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
	}

	@Test
	public void comprehensiveQueryShowsTheEntrustQueryThatOpensTheOrders() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtcHomeActivity.class);
		intent.putExtra("activity_id", "1-21-21-5");
		OtcHomeActivity a = Robolectric.buildActivity(OtcHomeActivity.class, intent).setup().get();
		// 委托查询 exists in the layout but stays hidden until 综合查询 is tapped.
		assertFalse(find(a.getWindow().getDecorView(), "委托查询").isShown());
		((View) find(a.getWindow().getDecorView(), "综合查询").getParent()).performClick();
		assertTrue(find(a.getWindow().getDecorView(), "委托查询").isShown());
		find(a.getWindow().getDecorView(), "委托查询").performClick();
		assertEquals(OtcTransactionQueryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
