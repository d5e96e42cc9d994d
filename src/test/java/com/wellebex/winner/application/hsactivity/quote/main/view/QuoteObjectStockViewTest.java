/*
 * Checks the stock header of the quote screen: its price and change after a trade, and its next
 * arrow moving to the next stock in the holder's list. Each test loads the markets' price units
 * from the session's 5006 reply before building the header.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.StandinSession;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuoteObjectStockViewTest {

	@Test
	public void theStockHeaderShowsItsQuote() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			new NumberFormats(StandinSession.call(new FieldParser(0, 5006)).getData());
			// A buy at 10.20 sets the last price; against the 10.00 previous close the change is
			// +0.20, and 0.20 / 10.00 gives +2.00%.
			StandinSession.entrust("600000", "1", "10.20", "300");

			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			QuoteObjectStockView header = new QuoteObjectStockView(host);
			header.setStock(new StockInfo("600000", 0x1101, "浦发银行"));
			StandinSession.await(() -> "10.20".equals(text(header, R.id.new_price)));
			// Change and ratio share one view, separated by two spaces.
			assertEquals("+0.20  +2.00%", text(header, R.id.rise_and_ratio_tv));
		} finally {
			session.close();
		}
	}

	@Test
	public void theNextArrowShowsTheNextStockOfTheList() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			new NumberFormats(StandinSession.call(new FieldParser(0, 5006)).getData());
			StockInfo first = new StockInfo("600000", 0x1101, "浦发银行");
			AppCore.getInstance().getHolder().setStockList(Arrays.asList(first, new StockInfo("600519", 0x1101, "贵州茅台")));

			Activity host = Robolectric.buildActivity(Activity.class).setup().get();
			QuoteObjectStockView header = new QuoteObjectStockView(host);
			header.setStock(first);
			header.findViewById(R.id.right_forward_btn).performClick();
			// The arrow moves from 600000 to 600519, whose price is 1530.00.
			StandinSession.await(() -> "1530.00".equals(text(header, R.id.new_price)));
		} finally {
			// The list is reset in finally, so a later test's header has no list to step through.
			AppCore.getInstance().getHolder().setStockList(null);
			session.close();
		}
	}

	private static String text(QuoteObjectStockView v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
