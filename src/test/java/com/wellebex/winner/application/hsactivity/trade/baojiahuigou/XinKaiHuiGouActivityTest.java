/*
 * Covers buying, querying, continuing and cancelling quote repurchases with a logged-in
 * StandinSession. The history test places a 205001 order, sees it on HistoryEntrustQueryActivity,
 * then sees no records once the end date moves to yesterday. The main test buys 2000 on
 * XinKaiHuiGouActivity opened from the menu. It then picks the single product on the quote-list
 * page (activity_id 1-21-11-18), which opens a prefilled XinKaiHuiGouActivity, and buys 1000
 * there. Finally, on TDEntrustQueryActivity, it continues that order to a chosen date and cancels
 * it. Order numbers 1 and 2 follow the two buys in order, and the last 302 request is checked
 * field by field.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.wellebex.sdk.comm.packet.base.FieldParser;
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

/** A repurchase product chosen on the quote list (行情查询) is bought on 新开回购, then continued and cancelled on 当日委托; 新开回购 from the menu buys the product chosen on it. */
@RunWith(RobolectricTestRunner.class)
public class XinKaiHuiGouActivityTest {
	private StandinSession session;

	@Before
	public void logIn() throws Exception {
		session = new StandinSession(1);
	}

	@After
	public void stopServer() throws Exception {
		session.close();
	}

	/** 历史委托查询 (7750) lists the order bought today over the month to today, and none over a range that ends yesterday. */
	@Test
	public void historyListsTheDaysOrder() throws Exception {
		StandinSession.entrust("205001", "1", "1.00", "1000", "exchange_type", "1");
		final HistoryEntrustQueryActivity history = Robolectric.buildActivity(HistoryEntrustQueryActivity.class).setup().get();
		await(() -> texts(history.getWindow().getDecorView(), " ").contains("产品代码：205001"));
		// Moves the end date one day back, so the range no longer includes today's order.
		StandinSession.pickEndDate(history, -1);
		await(() -> "没有记录！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void productChosenOnTheQuoteListIsBought() throws Exception {
		// 新开回购 opened from the menu offers the products (7700) and buys the one chosen.
		final XinKaiHuiGouActivity menu = Robolectric.buildActivity(XinKaiHuiGouActivity.class).setup().get();
		assertTrue(menu.getFieldView(TradeDateConstants.type) instanceof Spinner);
		// Waits for the products to load and fill in code 205001 and period 7 before the amount is
		// typed.
		await(() -> "205001".equals(menu.getFieldText(TradeDateConstants.code)) && "7".equals(menu.getFieldText(TradeDateConstants.date)));
		((EditText) menu.getFieldView(TradeDateConstants.amount)).setText("2000");
		find(menu.getWindow().getDecorView(), "买入").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托成功，委托号：1".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2000", session.lastSent(302).getString("entrust_amount"));

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WinnerTradeWithdrawPage.class);
		intent.putExtra("activity_id", "1-21-11-18");
		WinnerTradeWithdrawPage quotes = Robolectric.buildActivity(WinnerTradeWithdrawPage.class, intent).setup().get();
		// The page's first content child is taken to be its list.
		final ListView list = (ListView) ((ViewGroup) quotes.findViewById(android.R.id.content)).getChildAt(0);
		// Exactly one product row must be present before item 0 is clicked.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		// Position and id 0 pick the single product; the confirm dialog that follows is what opens
		// the buy screen.
		list.performItemClick(list, 0, 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		await(() -> shadowOf(quotes).peekNextStartedActivity() != null);
		Intent buy = shadowOf(quotes).getNextStartedActivity();
		final XinKaiHuiGouActivity a = Robolectric.buildActivity(XinKaiHuiGouActivity.class, buy).setup().get();
		await(() -> "205001".equals(a.getFieldText(TradeDateConstants.code)));
		// Price and period come from the chosen product, so only the amount is entered here.
		assertEquals("7", a.getFieldText(TradeDateConstants.date));
		((EditText) a.getFieldView(TradeDateConstants.amount)).setText("1000");
		find(a.getWindow().getDecorView(), "买入").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Order number 2 follows number 1 from the menu buy, both in this session.
		await(() -> "委托成功，委托号：2".equals(ShadowToast.getTextOfLatestToast()));
		FieldParser sent = session.lastSent(302);
		assertEquals("205001", sent.getString("stock_code"));
		assertEquals("1.00", sent.getString("entrust_price"));
		assertEquals("1000", sent.getString("entrust_amount"));

		// 当日委托: the order (its money and amount) continued (7701) to the day asked, then 撤单 takes that back.
		final TDEntrustQueryActivity day = Robolectric.buildActivity(TDEntrustQueryActivity.class).setup().get();
		// The 1000 bought at 1.00 shows as money 1000.00 and amount 1000, with two spaces between
		// them in the row text.
		await(() -> texts(day.getWindow().getDecorView(), " ").contains("金额：1000.00  数量：1000"));
		find(day.findViewById(android.R.id.content), "续约").performClick();
		// dateEdit is null until the continue dialog has built it, so this wait keeps setText off
		// a null field.
		await(() -> day.dateEdit != null);
		// A date far ahead, so its expiry text identifies this order's row on the list.
		day.dateEdit.setText("20991231");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "委托提交成功！".equals(ShadowToast.getTextOfLatestToast())
				&& texts(day.getWindow().getDecorView(), " ").contains("到期日期：20991231"));
		find(day.findViewById(android.R.id.content), "撤单").performClick();
		// Waits for the cancel dialog by its title, because an earlier dialog stays the latest
		// until this one is shown.
		await(() -> "撤单".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The row, recognised by its expiry date, must leave the list after the cancel.
		await(() -> !texts(day.getWindow().getDecorView(), " ").contains("到期日期：20991231"));
	}
}
