/*
 * Taps the home's 港股行情 button and waits until the page titled 港股行情 lists 腾讯控股 (00700) at 380.00
 * and then 万科企业 (02202) at 7.00. The list is served by a TradeQuoteServer, which is closed in
 * finally after the network senders stop.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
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
public class HomeHongKongTest {

	@Test
	public void theHomesHongKongButtonListsTheHongKongStocks() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			// The search is limited to the function button area, so only the home button with this
			// title is tapped.
			find(main.findViewById(R.id.function_buttons), "港股行情").performClick();
			// The pattern fixes the order: 腾讯控股's row has to come before 万科企业's in the joined
			// text.
			await(() -> texts(screen, "|").matches("(?s).*港股行情\\|.*腾讯控股\n00700\\|380.00.*万科企业\n02202\\|7.00.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
