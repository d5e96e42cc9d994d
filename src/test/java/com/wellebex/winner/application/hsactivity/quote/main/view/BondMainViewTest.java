package com.wellebex.winner.application.hsactivity.quote.main.view;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;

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
public class BondMainViewTest {

	@Test
	public void eachBlockListsTheStocksOfItsMarket() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			BondMainView view = new BondMainView(main);
			main.setContentView(view);
			view.startRefresh();
			// The shipped blocks: 行业板块 (0x1320) holds the two industry sectors, risen most first, 概念板块 and 地区板块 (the
			// home's 地域板块) theirs, 上证债券 (0x1104) the Shanghai fund.
			await(() -> texts(view, "|").matches("(?s).*行业板块\\|白酒板块\\|2040.00\\|.*银行板块\\|1000.00\\|.*概念板块\\|地产概念\\|"
					+ ".*地区板块\\|上海板块\\|1212.00\\|.*广东板块\\|.*上证债券\\|沪基金甲\\|1.100\\|.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
