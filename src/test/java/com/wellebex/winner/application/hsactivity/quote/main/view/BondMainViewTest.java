package com.wellebex.winner.application.hsactivity.quote.main.view;

import static com.wellebex.winner.network.StandinSession.await;
import static com.wellebex.winner.network.StandinSession.find;
import static com.wellebex.winner.network.StandinSession.texts;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.menu.ViewMenuRegistry;
import com.wellebex.winner.application.titlebar.ViewNavigator;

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
			final View screen = main.getWindow().getDecorView();
			// The 行情 tab's 债券 page.
			ViewNavigator.getInstance().showView(ViewMenuRegistry.quoteMenuId, null);
			find(screen, "债券").performClick();
			// The shipped blocks: 行业板块 (0x1320) holds the two industry sectors, risen most first, 概念板块 and 地区板块 (the
			// home's 地域板块) theirs, 上证债券 (0x1104) the Shanghai fund.
			await(() -> texts(screen, "|").matches("(?s).*行业板块\\|白酒板块\\|2040.00\\|.*银行板块\\|1000.00\\|.*概念板块\\|地产概念\\|"
					+ ".*地区板块\\|上海板块\\|1212.00\\|.*广东板块\\|.*上证债券\\|沪基金甲\\|1.100\\|.*"));
			// A sector's row opens the block page (1-10) on that row, listing that sector's stocks.
			View row = find(screen, "上海板块");
			while (!(row.getParent() instanceof ExpandableListView)) {
				row = (View) row.getParent();
			}
			ExpandableListView list = (ExpandableListView) row.getParent();
			list.performItemClick(row, list.getPositionForView(row), 0);
			await(() -> ViewNavigator.getInstance().getCurrentView() instanceof RegionView
					&& texts(screen, "|").matches("(?s).*证券名称\\|.*贵州茅台\n600519\\|1530.00\\|.*浦发银行\n600000\\|10.00\\|.*"));
		} finally {
			NetworkSender.stopAll();
			server.close();
		}
	}
}
