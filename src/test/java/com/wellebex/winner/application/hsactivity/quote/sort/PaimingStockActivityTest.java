/*
 * Before each test, setup starts a TradeQuoteServer, stores its site and "tcp" in the preferences
 * and connects NetworkSender. It then waits for the refresh reply to build NumberFormats, and
 * after each test all senders stop and the server closes. One test sorts the ranking screen and
 * checks the names and prices of two rows. The other checks that the DDE list loads two rows when
 * it opens. Both poll the main looper for about three seconds at most.
 */
package com.wellebex.winner.application.hsactivity.quote.sort;

import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class PaimingStockActivityTest {
	private TradeQuoteServer server;

	@Before
	public void connect() throws Exception {
		server = TradeQuoteServer.start(0);
		AppCore.getInstance().getPreferences().putString("site_current", server.getSite());
		AppCore.getInstance().getPreferences().putString("network_type", "tcp");
		// The type is read back and mapped, "tcp" to 1 and anything else to 0, as connect's mode
		// argument; the assert fails setup if no connection opens.
		String type = AppCore.getInstance().getPreferences().getString("network_type");
		assertTrue(NetworkSender.connect(AppCore.getInstance().getPreferences().getString("site_current"), "tcp".equals(type) ? 1 : 0));
		// The markets' price scales, as the splash keeps them from the 5006 reply.
		final NumberFormats[] init = new NumberFormats[1];
		NetworkSender.refresh(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				init[0] = new NumberFormats(((Packet) msg.obj).getData());
			}
		});
		// 300 rounds of a 10 ms sleep plus an idle give about three seconds; with no reply, setup
		// goes on with init[0] still null.
		for (int i = 0; i < 300 && init[0] == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@After
	public void stop() throws Exception {
		NetworkSender.stopAll();
		server.close();
	}

	@Test
	public void theRankingListShowsTheMarketsStocksWithTheServersPrices() throws Exception {
		PaimingStockActivity page = Robolectric.buildActivity(PaimingStockActivity.class).setup().get();
		// The rows arrive on the main looper after applySort sends its request, so the loop below
		// idles it until two rows are in.
		page.applySort(0x1101, "上证A股");
		for (int i = 0; i < 300 && page.adapter.getCount() < 2; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Asserting after the loop turns a timeout into a clear count mismatch.
		assertEquals(2, page.adapter.getCount());
		// Rows are joined one per line so that a failure message shows each row separately.
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < 2; i++) {
			rows.append(texts(page.adapter.getView(i, null, page.listView), "|")).append('\n');
		}
		String shown = rows.toString();
		assertTrue(shown, shown.contains("浦发银行") && shown.contains("10.00"));
		assertTrue(shown, shown.contains("贵州茅台") && shown.contains("1500.00"));
	}

	@Test
	public void theDdeListAsksForItsFirstPageWhenItShows() throws Exception {
		QuoteDDEListActivity page = Robolectric.buildActivity(QuoteDDEListActivity.class).setup().get();
		for (int i = 0; i < 300 && page.adapter.getCount() < 2; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, page.adapter.getCount());
		String shown = texts(page.adapter.getView(0, null, page.listView), "|") + texts(page.adapter.getView(1, null, page.listView), "|");
		assertTrue(shown, shown.contains("浦发银行") && shown.contains("贵州茅台"));
	}
}
