/*
 * Builds the configurable home view (1-4) inside a plain activity, with home_indexs listing the
 * strip's entries as dash-joined numbers and codes, and checks what each cell of the strip shows.
 * The first test waits for the quoted prices and checks that the unquoted fourth entry shows --
 * for both price and name. It then places an order through StandinSession and waits for the new
 * price and percent in 浦发银行's cell. The second test taps the first cell and builds the
 * StockDetailActivity it started, to read that screen's title. Both feed the 5006 reply to
 * NumberFormats first, and the private helpers read one cell's text by child index and view id.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexComponentTest {

	@Test
	public void theHomeIndexRowShowsTheQuotedNamesAndPricesAndTheirPushes() throws Exception {
		StandinSession session = new StandinSession(1);
		try {
			// The markets' price units, as the splash keeps them from the 5006 reply.
			new NumberFormats(StandinSession.call(new FieldParser(0, 5006)).getData());
			AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_model", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_indexs", "4352-1A0001,4608-2A01,4353-600000,4608-399005");
			// screenWidth is a static field set by hand because no SplashActivity runs in this
			// test.
			SplashActivity.screenWidth = 1080;
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			HomeConfigView home = new HomeConfigView(activity, "1-4", null);
			home.onResume();
			// 上证指数 (the stand-in's 3030.00, up with 贵州茅台), 深证成指 (10000.00), 浦发银行 (10.00), then one it does not quote.
			final LinearLayout row = (LinearLayout) home.getView().findViewById(R.id.home_index_vf);
			// Only the second cell's price is awaited; the first and fourth cells are then
			// asserted at once, so they must already be filled by then.
			StandinSession.await(() -> "10000.00".equals(price(row, 1)));
			assertEquals("3030.00", price(row, 0));
			assertEquals("--", price(row, 3));
			assertEquals("上证指数", text(row, 0, R.id.index_name));
			assertEquals("--", text(row, 3, R.id.index_name));

			// A fill above the last price is pushed to the row in view.
			StandinSession.entrust("600000", "1", "10.05", "100");
			StandinSession.await(() -> "10.05".equals(price(row, 2)));
			assertEquals("0.50%", text(row, 2, R.id.index_updown_persent));
		} finally {
			session.close();
		}
	}

	@Test
	public void aTappedIndexOpensItsDetailUnderItsName() throws Exception {
		StandinSession session = new StandinSession();
		try {
			new NumberFormats(StandinSession.call(new FieldParser(0, 5006)).getData());
			AppCore.getInstance().getConfigManager().setConfig("show_type_home", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_model", "2");
			AppCore.getInstance().getConfigManager().setConfig("home_indexs", "4352-1A0001,4608-2A01");
			SplashActivity.screenWidth = 1080;
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			HomeConfigView home = new HomeConfigView(activity, "1-4", null);
			home.onResume();
			final LinearLayout row = (LinearLayout) home.getView().findViewById(R.id.home_index_vf);
			StandinSession.await(() -> "10000.00".equals(price(row, 1)));
			assertEquals("3030.00", price(row, 0));
			// The name gets its own await, separate from the price.
			StandinSession.await(() -> "上证指数".equals(text(row, 0, R.id.index_name)));
			row.getChildAt(0).performClick();
			// The intent the cell's click started is used to build the detail activity, so its
			// title shows which stock the tap carried.
			StockDetailActivity detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
			assertEquals("上证指数", ((TextView) detail.findViewById(R.id.title_text)).getText().toString());
		} finally {
			session.close();
		}
	}

	/**
	 * Reads the price text of cell i on the strip.
	 */
	private static String price(LinearLayout row, int i) {
		return text(row, i, R.id.index_price);
	}

	/**
	 * getChildAt returns null when i is past the last cell, and findViewById returns null when the
	 * id is missing, so either case throws here instead of returning text.
	 */
	private static String text(LinearLayout row, int i, int id) {
		return ((TextView) row.getChildAt(i).findViewById(id)).getText().toString();
	}
}
