/*
 * Supplies the six tabs of the S-exchange trade screen: their titles, the pages behind them, and a
 * lookup from function id to tab position. All three share one order, so getTabIndex positions
 * must match the title and page lists.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.app.Activity;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public class SHTradeTabFactory implements TradePage {


	@Override
	public int getTabIndex(String functionId) {
		// Any id not listed falls back to 0, the buy tab; for example, "1-21-4-6" gives 3, the
		// holdings tab.
		int flag = 0;
		if (functionId.equals("1-21-4-1")) {
			flag = 0;
		} else if (functionId.equals("1-21-4-2")) {
			flag = 1;
		} else if (functionId.equals("1-21-4-5")) {
			flag = 2;
		} else if (functionId.equals("1-21-4-6")) {
			flag = 3;
		} else if (functionId.equals("general_stock_query")) {
        	flag = 4;
        } else if (functionId.equals("general_stock_other")) {
        	flag = 5;
        }
		return flag;
	}


	@Override
	public List<String> getTabTitles() {
		List<String> tabs = new ArrayList<String>();
		tabs.add("买入");
		tabs.add("卖出");
		tabs.add("撤单");
		tabs.add("持仓");
		tabs.add("查询");
		tabs.add("其他");
		return tabs;
	}

	@Override
	public List<TabPage> createTabPages(Activity activity, TabOwner tabOwner) {
		List<TabPage> tabPages = new ArrayList<TabPage>();

		SHStockBuyPage buyPage = new SHStockBuyPage(activity, tabOwner);
		// Only the buy and sell pages get the activity through setActivity; the other pages
		// receive it only as a constructor argument.
		buyPage.setActivity(activity);
		tabPages.add(buyPage); // 买入

		SHStockSellPage sellPage = new SHStockSellPage(activity, tabOwner);
		sellPage.setActivity(activity);
		tabPages.add(sellPage); // 卖出

		tabPages.add(new SHTradeWithdrawPage(activity, tabOwner)); // 撤单

		tabPages.add(new SHHoldPage(activity, tabOwner)); // 持仓

		TradeQueryListPage tqlp1 = new TradeQueryListPage(activity);
        // The last two tabs are generic query lists whose data sources come from the factory keys
        // shown.
        tqlp1.setDataSource(TradeFactory.createQuery("general_shengangtong_query"));
        tqlp1.setTabOwner(tabOwner);
        tabPages.add(tqlp1);

        TradeQueryListPage tqlp2 = new TradeQueryListPage(activity);
        tqlp2.setDataSource(TradeFactory.createQuery("general_shengangtong_trade"));
        tqlp2.setTabOwner(tabOwner);
        tabPages.add(tqlp2);

		return tabPages;
	}

}
