package com.wellebex.winner.application.base.viewImpl.MyStockView;

import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.StandinSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TradeQuoteServer;

@RunWith(RobolectricTestRunner.class)
public class MyStockViewTest {

	@Test
	public void myStocksShowTheirAndTheIndexesQuotesFromTheServer() throws Exception {
		TradeQuoteServer server = TradeQuoteServer.start(0);
		try {
			HsMainActivity main = StandinSession.openMain(server);
			AppCore.getInstance().getPreferences().setMyStockCodes(0x1101 + "-600519");
			final MyStockView view = new MyStockView(main, "1-7", null);
			view.onResume();
			final ListView list = new ListView(main);
			StandinSession.await(() -> texts(view.currentPage.adapter.getView(0, null, list), "|").contains("贵州茅台"));
			String row = texts(view.currentPage.adapter.getView(0, null, list), "|");
			assertTrue(row, row.contains("1500.00"));
			assertTrue(texts(view.getView(), "|").contains("上证指数|3000.00"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
