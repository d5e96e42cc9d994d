/*
 * Defines the six tabs of this trade section: their titles, the pages behind them, and the mapping
 * from a function code to a tab position. The three methods must stay in step, because position i
 * in getTabTitles, position i in createTabPages' list, and the result i of getTabIndex all mean
 * the same tab.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.app.Activity;

import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

public class HKTabPageFactory implements TradePage {

    @Override
    public int getTabIndex(String funcId) {
        // Codes not listed in the switch fall back to 0, the buy tab. For example, "1-21-4-5"
        // gives 2 (withdraw) and "x" gives 0. A null funcId throws NullPointerException in the
        // string switch.
        int index = 0;
        switch (funcId) {
            case "1-21-4-1":
                index = 0;
                break;
            case "1-21-4-2":
                index = 1;
                break;
            case "1-21-4-5":
                index = 2;
                break;
            case "1-21-4-6":
                index = 3;
                break;
            case "general_stock_query":
                index = 4;
                break;
            case "general_stock_other":
                index = 5;
                break;
        }
        return index;
    }

    @Override
    public List<String> getTabTitles() {
        List<String> titles = new ArrayList<String>();
        titles.add("买入");
        titles.add("卖出");
        titles.add("撤单");
        titles.add("持仓");
        titles.add("查询");
        titles.add("其他");

        return titles;
    }

    @Override
    public List<TabPage> createTabPages(Activity context, TabOwner tabOwner) {
        List<TabPage> tabs = new ArrayList<TabPage>();
        HKStockBuyPage stockBuyPage = new HKStockBuyPage(context, tabOwner);
        // Only the buy and sell pages are attached to the activity here.
        stockBuyPage.attach(context);
        tabs.add(stockBuyPage);
        HKStockSellPage stockSellPage = new HKStockSellPage(context, tabOwner);
        stockSellPage.attach(context);
        tabs.add(stockSellPage);
        tabs.add(new HKTradeWithdrawPage(context, tabOwner));
        tabs.add(new HKHoldPage(context, tabOwner));

        TradeQueryListPage page = new TradeQueryListPage(context);
        page.setDataSource(TradeFactory.createQuery("general_hugangtong_query"));
        page.setTabOwner(tabOwner);
        tabs.add(page);

        // The page variable is reused for a second, separate list page backed by the trade query.
        page = new TradeQueryListPage(context);
        page.setDataSource(TradeFactory.createQuery("general_hugangtong_trade"));
        page.setTabOwner(tabOwner);
        tabs.add(page);
        return tabs;
    }

}
