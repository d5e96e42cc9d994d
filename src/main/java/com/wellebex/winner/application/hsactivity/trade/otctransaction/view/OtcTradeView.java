package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.app.Activity;

import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * The OTC home's tabs (1-21-21-5): the client's earnings and the products' net value history; a tab is found by its title.
 */
public class OtcTradeView implements TradePage {
	private final String[] titles;

	public OtcTradeView() {
		this(new String[] { "我的收益", "历史净值" });
	}

	/**
	 * For another OTC tab set: its titles, in the order of its pages.
	 */
	protected OtcTradeView(String[] titles) {
		this.titles = titles;
	}

	@Override
	public int getTabIndex(String functionId) {
		for (int i = 0; i < titles.length; i++) {
			if (titles[i].equals(functionId)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getFunctionIndex(String functionId) {
		return getTabIndex(functionId);
	}

	@Override
	public List<String> getTabTitles() {
		List<String> titles = new ArrayList<String>();
		for (String title : this.titles) {
			titles.add(title);
		}
		return titles;
	}

	@Override
	public List<TabPage> createTabPages(Activity context, TabOwner tabOwner) {
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new EarningsPage(context, tabOwner));
		pages.add(new IndexNetWorthPage(context, tabOwner));
		return pages;
	}
}
