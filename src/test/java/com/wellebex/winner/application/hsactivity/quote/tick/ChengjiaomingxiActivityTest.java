/*
 * Opens the tick detail screen for a stock through the navigator, waits until the list adapter
 * holds three trades, and checks the price and volume in the third row's text.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChengjiaomingxiActivityTest {
	@Test
	public void theTickDetailListsTheStocksTradesOfTheDay() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			// 贵州茅台 traded three times this morning, the last 40 at 1530.00; its tick detail (the detail's 更多 → 成交明细) lists them.
			Activity from = StandinSession.openMain(session.server);
			ActivityNavigator.openTickDetail(from, new StockInfo("600519", 0x1101, "贵州茅台"));
			ChengjiaomingxiActivity tick = Robolectric.buildActivity(ChengjiaomingxiActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
			ListView list = tick.findViewById(R.id.chengjiaogmingxi_view);
			// The count of 3 is awaited rather than read once, since the trades arrive after setup
			// returns.
			StandinSession.await(() -> list.getAdapter().getCount() == 3);
			// getView with a null convert view builds a fresh row for position 2, the last of the
			// three trades.
			String row = ((TextView) list.getAdapter().getView(2, null, list)).getText().toString();
			// Only the text from the price onward is compared, so whatever precedes it in the row
			// stays out of the check. Four spaces separate price and volume.
			assertEquals("1530.00    40", row.substring(row.indexOf("1530")));
		} finally {
			session.close();
		}
	}
}
