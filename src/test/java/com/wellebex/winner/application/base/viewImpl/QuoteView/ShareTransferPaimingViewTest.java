/*
 * Taps 股转市场 among the home's function buttons and waits for the share-transfer list to show the
 * 股转样本 (430001) row with every column, from its last price through 市净率. The button search is
 * limited to R.id.function_buttons, so a text with the same title elsewhere on the home cannot be
 * tapped instead.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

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
public class ShareTransferPaimingViewTest {

	@Test
	public void theHomesShareTransferButtonListsItsStockWithEveryColumn() throws Exception {
		// The server is closed in finally, after the senders are stopped, even if the await times
		// out.
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			// The click lands on the found view itself, so that view must be the clickable button.
			find(main.findViewById(R.id.function_buttons), "股转市场").performClick();
			// The row: its last price to its 振幅 and 量比, then 换手 (of its shares in issue), 市盈 and 市净率 (no per-share figures: --).
			await(() -> texts(screen, "|").contains("股转样本\n430001|2.00|0.00|0.00%|2.00|0.00|0.00|2.00|2.00|0.00%|0.00|0.00%|--|--|"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
