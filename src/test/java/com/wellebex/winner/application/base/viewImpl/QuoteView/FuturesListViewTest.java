/*
 * Drives the home screen's futures button against a TradeQuoteServer started with 0, then opens
 * one market's contracts. The 中金所期货 row is tapped through its list, and the test waits until the
 * contract list shows IF2612 at 3800.00. The finally block stops the app's network senders and
 * closes the server whether the awaits pass or time out.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FuturesListViewTest {

	@Test
	public void theHomesFuturesButtonListsTheMarketsAndAMarketItsContracts() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			find(screen, "期货行情").performClick();
			// futures_market's markets (1-13-1), each opening its quotes (1-13) with its market type.
			await(() -> find(screen, "中金所期货") != null);
			View row = find(screen, "中金所期货");
			// The found view is a text inside the row, so the loop climbs parents until it reaches
			// the AdapterView's direct child; getPositionForView and performItemClick need that
			// child, not the inner text.
			while (!(row.getParent() instanceof AdapterView)) {
				row = (View) row.getParent();
			}
			AdapterView<?> list = (AdapterView<?>) row.getParent();
			list.performItemClick(row, list.getPositionForView(row), 0);
			// texts joins the shown texts with "|". (?s) lets .* run across the newlines inside
			// cells, and \\s* allows whitespace between the contract name and its code.
			await(() -> texts(screen, "|").matches("(?s).*沪深300指数2612\\s*IF2612\\s*\\|3800.00.*"));
		} finally {
			// The senders are stopped before the server they talk to is closed, on both pass and
			// failure.
			NetworkSender.stopAll();
			server.close();
		}
	}
}
