package com.wellebex.winner.application.hsactivity.quote.main.view;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ExpandableListView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.model.StockInfo;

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
			// A sector's row opens its detail (1-10-1), that sector's stocks.
			ExpandableListView list = view.findViewById(R.id.expand_list);
			for (int i = 0; i < list.getChildCount(); i++) {
				if (texts(list.getChildAt(i), "|").startsWith("上海板块")) {
					list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
				}
			}
			Intent detail = shadowOf(main).getNextStartedActivity();
			assertEquals(StockBlockDetailActivity.class.getName(), detail.getComponent().getClassName());
			assertEquals("上海板块", ((StockInfo) detail.getExtras().get("stock_key")).getStockName());
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
