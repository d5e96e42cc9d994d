package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Activity;

import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.ShenShuQueryPage;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.TransferQueryPage;
import java.util.ArrayList;
import java.util.List;

/**
 * The OTC subscription/redemption query's tabs (1-21-21-5-7): subscriptions and redemptions (10452) and transfers (10453), each with its cancel; a tab is found by its title.
 */
public class OtcTradePage implements TradePage {
	private static final String[] TITLES = { "申赎查询", "转让查询" };

	@Override
	public int getTabIndex(String functionId) {
		for (int i = 0; i < TITLES.length; i++) {
			if (TITLES[i].equals(functionId)) {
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
		for (String title : TITLES) {
			titles.add(title);
		}
		return titles;
	}

	@Override
	public List<TabPage> createTabPages(Activity context, TabOwner tabOwner) {
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new ShenShuQueryPage(context, tabOwner));
		pages.add(new TransferQueryPage(context, tabOwner));
		return pages;
	}
}
