/*
 * Covers the price alert screen, reached through the navigator's 1-80 route. One test opens it
 * with a stock, places a buy that fills, and waits for the pushed price and change. Another fills
 * the rise field, submits the form, and queries the alert list. The last stores an alert directly
 * with a RemindSetPacket, then opens the screen with no stock and checks that the alert is listed.
 * Each test opens its own session and closes it in finally.
 */
package com.wellebex.winner.application.hsactivity.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.protocol.packet.body.remind.RemindSetPacket;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import standin.TradeQuoteServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StockRemindActivityTest {

	@Test
	public void aFillIsPushedToTheStocksShownPrice() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			// Opened as the stock detail's menu opens it.
			Intent intent = new Intent();
			// The stock travels to the screen as a serializable extra under stock_key.
			intent.putExtra("stock_key", new StockInfo("600000", 0x1101, "浦发银行"));
			Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
			// navigateWithIntent only records the start on the host activity, so the next started
			// intent is read back to build the screen.
			ActivityNavigator.navigateWithIntent(detail, "1-80", intent);
			intent = shadowOf(detail).getNextStartedActivity();
			StockRemindActivity a = Robolectric.buildActivity(StockRemindActivity.class, intent).setup().get();
			TextView price = (TextView) a.findViewById(R.id.new_price);
			StandinSession.await(() -> "10.00".equals(price.getText().toString()));

			// A buy above the last price fills at its own price, which the server pushes.
			assertEquals("8", new FieldParser(StandinSession.entrust("600000", "1", "10.05", "100").getData()).getString("entrust_status"));
			StandinSession.await(() -> "10.05".equals(price.getText().toString()));
			// 10.05 against a base of 10.00 gives 0.05 / 10.00 = +0.50%.
			assertEquals("+0.50%", ((TextView) a.findViewById(R.id.rise_percent)).getText().toString());
		} finally {
			session.close();
		}
	}

	@Test
	public void anAlertSetOnTheFormIsListedUnderMyAlerts() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			Intent intent = new Intent();
			intent.putExtra("stock_key", new StockInfo("600000", 0x1101, "浦发银行"));
			Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
			ActivityNavigator.navigateWithIntent(detail, "1-80", intent);
			StockRemindActivity a = Robolectric.buildActivity(StockRemindActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
			StandinSession.await(() -> "10.00".equals(((TextView) a.findViewById(R.id.new_price)).getText().toString()));

			// The rise field is focused before its text is set, as a user's tap would focus it.
			a.riseUpEdit.requestFocus();
			a.riseUpEdit.setText("10.50");
			a.findViewById(R.id.submit_ok_button).performClick();
			StandinSession.await(() -> "提醒设置成功".equals(ShadowToast.getTextOfLatestToast()));
			a.findViewById(R.id.query_remin).performClick();
			// The query's reply arrives later, so the adapter count is polled until the single
			// alert appears.
			StandinSession.await(() -> a.remindAdapter.getCount() == 1);
			// The result set is moved to row 0 before its getters are read.
			a.resultSet.setIndex(0);
			assertEquals("浦发银行", a.resultSet.getStockName());
			assertEquals("1", a.resultSet.getUpFlag());
			assertEquals("10.50", a.resultSet.getUpPrice());
		} finally {
			session.close();
		}
	}

	@Test
	public void openedFromTheHomeWithNoStockItListsMyAlerts() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			RemindSetPacket set = new RemindSetPacket();
			set.setAccount(TradeQuoteServer.FUND_ACCOUNT);
			set.setStockCode("600000");
			set.setStockName("浦发银行");
			// 4353 is the same market value that the other tests pass as 0x1101: 4096 + 256 + 1.
			set.setMarketType("4353");
			set.setUpAlarm("1");
			set.setUpPrice("10.50");
			// The alert is stored directly through the session, before the screen opens.
			StandinSession.call(set);
			// Opened as the home's 股价提醒 button opens it, with no stock.
			Activity home = Robolectric.buildActivity(Activity.class).setup().get();
			// The navigator drops a second opening of one screen within 500 ms (another test's may just have gone).
			Thread.sleep(600);
			// A null intent opens the screen with no stock.
			ActivityNavigator.navigateWithIntent(home, "1-80", null);
			StockRemindActivity a = Robolectric.buildActivity(StockRemindActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
			StandinSession.await(() -> a.remindAdapter.getCount() == 1);
			a.findViewById(R.id.set_remind).performClick();
			// After the click, the flipper's current child must be the my-alerts page.
			assertEquals(R.id.stock_my_remind, ((ViewFlipper) a.findViewById(R.id.viewflipper)).getCurrentView().getId());
			String shown = StandinSession.texts(a.findViewById(R.id.stock_my_remind), "|");
			// The page's texts are joined with bars: the name, then the up price 10.50 and two
			// dashes, with empty texts in between producing the runs of bars.
			assertTrue(shown, shown.contains("浦发银行|||10.50|||--|||--"));
		} finally {
			session.close();
		}
	}
}
