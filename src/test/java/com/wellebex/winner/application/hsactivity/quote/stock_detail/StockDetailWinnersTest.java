/*
 * Drives the stock detail's head popup for one stock, using the session's quote server and a local
 * web server whose URL is set as the cloud server. Setup opens the detail and waits for its price.
 * The test then fetches a cloud token, opens the dragon-tiger list in the popup and checks its
 * figures, and follows the more link to the full list. Finally it opens a related sector to reach
 * its member list. Both servers are closed after each test.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.winners.WinnersListActivity;
import com.wellebex.winner.cache.CacheManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.network.StandinSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.WebServer;

/** The stock detail's colligate window, opened from its head, and its dragon-tiger list. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailWinnersTest {
	private StandinSession session;
	private WebServer web;
	private StockDetailActivity detail;

	@Before
	public void open() throws Exception {
		session = new StandinSession(1);
		web = WebServer.start(0);
		Activity from = StandinSession.openMain(session.server);
		// The cloud URL is built from the web server's base URL, so the server must be started
		// first. The config is also set before the detail is opened, so nothing the detail starts
		// can run ahead of it.
		AppCore.getInstance().getConfigManager().setConfig("cloud_server_url", web.getBaseUrl() + "/cloud");
		ActivityNavigator.openStockDetail(from, new StockInfo("600000", 0x1101, "浦发银行"));
		detail = Robolectric.buildActivity(StockDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		// Waiting for the price confirms that the quote reply reached the screen before any click
		// is made.
		StandinSession.await(() -> "10.00".equals(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString()));
	}

	@After
	public void stop() throws Exception {
		web.close();
		session.close();
	}

	/**
	 * Reads the text of the TextView with this id under v. A missing view throws here, so callers
	 * wait for the view to exist first.
	 */
	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void theHeadOpensTheColligateWindowWhoseDragonTigerListShowsTheStocksDepartmentsAndItsSectorsTheirChange() throws Exception {
		final CacheManager cache = AppCore.getInstance().getPushManager().getCacheManager();
		// The token request completes later, so the wait polls the cache until the token is
		// stored, and only then is the head clicked.
		cache.requestCloudToken();
		StandinSession.await(() -> cache.getString("cloud_server_token", null) != null);

		detail.findViewById(R.id.rl_head).performClick();
		// Clicking the head shows a popup window. The application's shadow hands back the latest
		// one, whose content view holds every button used below.
		final View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		window.findViewById(R.id.BT_winners_list).performClick();
		StandinSession.await(() -> window.findViewById(R.id.TV_sale_department_name1) != null
				&& "华东证券上海营业部".equals(text(window, R.id.TV_sale_department_name1)));
		// Its latest day: sold 6,500,000 and bought 500,000 of an 80,000,000 turnover.
		assertEquals("净卖出", text(window, R.id.TV_name));
		assertEquals("7.50%", text(window, R.id.TV_net_rate));
		// Its net, 6,000,000 sold, in units of 10,000.
		assertEquals("600", text(window, R.id.TV_net_balance));
		// The first department's sale rate over turnover: 6,500,000 / 80,000,000 = 8.125%, shown
		// to two places. Likewise the net rate is 6,000,000 / 80,000,000 = 7.50%.
		assertEquals("8.13%", text(window, R.id.TV_sale_rate1));

		// 更多 opens the stock's full list (1-6-8).
		window.findViewById(R.id.TV_winners_list_more).performClick();
		// getNextStartedActivity takes the intent off the detail's recorded queue, so each call
		// returns the next start made from the detail.
		Intent list = shadowOf(detail).getNextStartedActivity();
		assertEquals(WinnersListActivity.class.getName(), list.getComponent().getClassName());
		assertEquals("600000", ((StockInfo) list.getSerializableExtra("stock_key")).getCode());

		// 关联板块: each sector with its change; a tap opens the sector's detail (1-10-1), its stocks.
		window.findViewById(R.id.BT_relation_block).performClick();
		// 上海板块 at 1212.00 against its close of 1200.00, as 贵州茅台 moved it.
		StandinSession.await(() -> StandinSession.find(window, "上海板块\n+1.00%") != null);

		// A cell's text joins the sector name and its change with a line break. Finding the cell
		// by that text locates the tile to tap.
		View cell = StandinSession.find(window, "上海板块\n+1.00%");
		GridView grid = (GridView) cell.getParent();
		// performItemClick with the cell's own position runs the grid's item listener as a tap
		// would.
		grid.performItemClick(cell, grid.getPositionForView(cell), 0);
		Intent sector = shadowOf(detail).getNextStartedActivity();
		assertEquals(StockBlockDetailActivity.class.getName(), sector.getComponent().getClassName());
		final StockBlockDetailActivity members = Robolectric.buildActivity(StockBlockDetailActivity.class, sector).setup().get();
		// The member list loads after setup. The wait joins every text under the decor view with
		// bars and looks for the member's name.
		StandinSession.await(() -> StandinSession.texts(members.getWindow().getDecorView(), "|").contains("贵州茅台"));
	}
}
