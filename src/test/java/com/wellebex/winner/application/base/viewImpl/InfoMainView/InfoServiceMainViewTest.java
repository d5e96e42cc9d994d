/*
 * Checks the info tab against a local TradeQuoteServer: once it resumes, the list fills from the
 * server's news and the loading dialog closes. Network senders and the server are shut down in
 * finally, so that no sender thread outlives the test.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoItem;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class InfoServiceMainViewTest {

	@Test
	public void theInfoTabListsTheServersNewsNewestFirstAndClosesTheLoadingDialog() throws Exception {
		// Port 0 is passed to start; openMain then connects a main activity to this server.
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final InfoServiceMainView view = new InfoServiceMainView(main, "1-18", null);
			view.onResume();
			// The main thread shows the loading dialog at once, as on a phone.
			shadowOf(Looper.getMainLooper()).idle();
			// Loading is asynchronous, so the test polls until both news items from the server are
			// in the list.
			StandinSession.await(() -> view.listView.getCount() == 2);
			// Item 0 is expected to be the newest headline, which shows the list is in
			// newest-first order.
			assertEquals("两市成交额回升", ((InfoItem) view.listView.getAdapter().getItem(0)).title);
			// The dialog shown during the first idle must close once the data has arrived.
			StandinSession.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
