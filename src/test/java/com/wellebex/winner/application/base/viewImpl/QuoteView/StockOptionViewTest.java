package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class StockOptionViewTest {

	@Test
	public void theHomesOptionsButtonListsTheOptionsUnderItsNameAndARowOpensItsTQuote() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			// 个股期权 (1-35) from the home's button: the option's row is laid out in the page the main screen holds, under the page's name.
			StandinSession.find(screen, "个股期权").performClick();
			await(() -> texts(screen, "|").matches("(?s)个股期权\\|.*名称\\|最新\\|.*浦发购1月10\n10000001\\|0.50\\|.*"));
			assertTrue(main.findViewById(com.wellebex.stockwinner.dhzq.R.id.main_up_layout).getHeight() > 0);
			// The row opens the T-quote (1-35-1): its expiry (a January day) as the tab, the call at its strike 10.00.
			View row = StandinSession.find(screen, "浦发购1月10\n10000001");
			while (!(row.getParent() instanceof ListView)) {
				row = (View) row.getParent();
			}
			ListView list = (ListView) row.getParent();
			list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
			await(() -> texts(screen, "|").matches("(?s).*期权T型报价行情\\|.*\\|\\d{4}-01-\\d{2}\\|.*0.50 0.00\\|10.00\\|.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
