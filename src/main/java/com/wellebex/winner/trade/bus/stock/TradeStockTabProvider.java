/*
 * Defines the stock trade tabs: getTabTitles gives the labels, buildTabPages builds the matching
 * pages, and getFunctionIndex maps a function id to a tab position. All three branch on the
 * account type read when the provider is created, and titles and pages also depend on the app type
 * and on which functions are enabled. Buy, sell, withdraw and hold are always the first four
 * pages, so positions 0 to 3 agree in every case; the later slots vary.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Activity;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票交易页面的Tab定义
 */
public class TradeStockTabProvider implements TradePage{

	/**
	 * Read once from the current account at construction and never reassigned, so a provider keeps
	 * the account type that was current when it was built.
	 */
	private int type = AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountType()
			.getValue();

	/**
	 * Maps a function id to a tab position. Unknown ids fall back to 0, the buy tab, and a null id
	 * throws. For type 1 the query tab takes 4 and "more" takes 5 when the query tab is shown;
	 * otherwise, and for other types, which have no query slot, "more" is 4.
	 */
	@Override
	public int getFunctionIndex(String functionId) {
		int index = 0;
		if (type == 1) {
			if (functionId.equals("1-21-4-1")) {// 买入
				index = 0;
			} else if (functionId.equals("1-21-4-2")) {// 卖出
				index = 1;
			} else if (functionId.equals("1-21-4-5")) {// 撤单
				index = 2;
			} else if (functionId.equals("1-21-4-6")) {// 持仓
				index = 3;
			} else if (functionId.equals("general_stock_query")) {// 查询
				index = 4;
			} else if (functionId.equals("general_stock_other")) {// 更多
				index = StringUtils.isFunctionEnabled("general_stock_query") ? 5 : 4;
			}
		} else {
			if (functionId.equals("1-21-4-1")) {// 买入
				index = 0;
			} else if (functionId.equals("1-21-4-2")) {// 卖出
				index = 1;
			} else if (functionId.equals("1-21-4-5")) {// 撤单
				index = 2;
			} else if (functionId.equals("1-21-4-6")) {// 持仓
				index = 3;
			} else if (functionId.equals("general_stock_other")) {// 更多
				index = 4;
			}
		}
		return index;
	}

    /**
     * Type 1 with the query enabled outside xsdzq yields 买入, 卖出, 撤单, 持仓, 查询, 更多; type 3 uses
     * longer labels and puts 资金股份 in the fourth slot.
     */
    @Override
	public List<String> getTabTitles() {
		List<String> titles = new ArrayList<String>();
		// 标题
		if (type == 3) {
			titles.add("普通买入");
			titles.add("普通卖出");
		} else {
			titles.add("买入");
			titles.add("卖出");
		}
		if (type == 3) {
			titles.add("委托撤单");
		} else {
			titles.add("撤单");
		}
		if (type == 3) {
			titles.add("资金股份");
			// For htzq with the query enabled, type 3 stops at five titles with 查询 last and no 更多.
			if ("htzq".equals(AppCore.getInstance().getAppType())) {
				if (StringUtils.isFunctionEnabled("general_stock_query")) {
					titles.add("查询");
					return titles;
				}
			}
		} else {
			titles.add("持仓");
		}
		if (type == 1) {
			if (StringUtils.isFunctionEnabled("general_stock_query")) {
				titles.add("查询");
			}
		}

		// Under xsdzq, type 3 accounts get no 更多 title; this check reads the account type again
		// instead of using the field.
		if ("xsdzq".equals(AppCore.getInstance().getAppType())) {
			if (3 != AppCore.getInstance().getStockDataManager().getCurrentAccount().getAccountType()
					.getValue()) {
				titles.add("更多");
			}
		} else {
			titles.add("更多");
		}
		return titles;
	}

	/**
	 * The buy and sell pages are also attached to the activity; the withdraw, hold and list pages
	 * are only constructed.
	 */
	@Override
	public List<TabPage> buildTabPages(Activity activity, TabOwner owner) {
		TabPage page;
		List<TabPage> pages = new ArrayList<TabPage>();
		// 内容页面
		TradeStockEntrustBuyPage tradeStockEntrustBuyPage = new TradeStockEntrustBuyPage(
				activity, owner);
		tradeStockEntrustBuyPage.attachActivity(activity);
		pages.add(tradeStockEntrustBuyPage);

		TradeStockEntrustSellPage tradeStockEntrustSellPage = new TradeStockEntrustSellPage(
				activity, owner);
		tradeStockEntrustSellPage.attachActivity(activity);
		pages.add(tradeStockEntrustSellPage);

		page = new TradeWithdrawPage(activity, owner);
		pages.add(page);

		page = new TradeStockHoldPage(activity, owner);
		pages.add(page);

		// Type 3 always gets exactly one list page, the query list for htzq with the query enabled
		// and the other list otherwise, so five pages in all.
		if (type == 3) {
			if (StringUtils.isFunctionEnabled("general_stock_query")
					&& "htzq".equals(AppCore.getInstance().getAppType())) {
				page = new TradeQueryListPage(activity);
				((TradeQueryListPage) page)
						.setDataSource(TradeFactory
								.createQuery("general_stock_query"));
				((TradeQueryListPage) page).setTabOwner(owner);
				pages.add(page);
			} else {
				page = new TradeQueryListPage(activity);
				((TradeQueryListPage) page).setDataSource(TradeFactory
						.createQuery("general_stock_other"));
				((TradeQueryListPage) page).setTabOwner(owner);
				pages.add(page);
			}

		} else {

			// Other types add each list only if its function is enabled, and the query list only
			// for type 1, so they end up with four to six pages.
			if (type == 1 && StringUtils.isFunctionEnabled("general_stock_query")) {
				page = new TradeQueryListPage(activity);
				((TradeQueryListPage) page)
						.setDataSource(TradeFactory
								.createQuery("general_stock_query"));
				((TradeQueryListPage) page).setTabOwner(owner);
				pages.add(page);
			}

			// The other list depends only on its function being enabled, so for example type 2
			// with it disabled ends with four pages.
			if (StringUtils.isFunctionEnabled("general_stock_other")) {
				page = new TradeQueryListPage(activity);
				((TradeQueryListPage) page).setDataSource(TradeFactory
						.createQuery("general_stock_other"));
				((TradeQueryListPage) page).setTabOwner(owner);
				pages.add(page);
			}
		}
		return pages;
	}

}
