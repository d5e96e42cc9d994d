package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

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
	public void theOptionsListShowsItsRowsInTheMainScreen() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			final View screen = main.getWindow().getDecorView();
			// 个股期权 (1-35): the option's row is laid out in the page the main screen holds.
			ViewNavigator.getInstance().showView("1-35", new Bundle());
			await(() -> texts(screen, "|").contains("浦发购1月10\n10000001|0.50|"));
			assertTrue(main.findViewById(com.wellebex.stockwinner.dhzq.R.id.main_up_layout).getHeight() > 0);
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
