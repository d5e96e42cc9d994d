/*
 * Builds a tabbed query screen whose tabs, titles and pages come from the TradePage that
 * TradeFactory returns for this activity's id. The TabView and TabViewPager are bound together,
 * and the first tab is selected at start. switchToTab lets other code jump to a tab by its stack
 * id.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.page.TradePage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.List;

public class OtcTransactionQueryActivity extends TradeAbstractActivity
	implements TabOwner {
	
	private TradePage tabHelper;
	TabView tabView;
	private TabViewPager tabPager;

	
	/**
	 * Finds the tab's index by stack id and moves both the pager and the tab strip to it. An
	 * unknown id (index -1), or no tab helper, leaves the current tab unchanged. The data bundle
	 * is not used.
	 */
	@Override
	public void switchToTab(String stackId, Bundle data) {
		if (tabHelper != null) {
			int index = tabHelper.getTabIndex(stackId);
			if (index != -1) {
				tabPager.setCurrentItem(index);
				tabView.selectTab(index);
			}
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle b) {
		super.onWellebexCreate(b);
		setContentView(R.layout.query_otc_activity);
		// This may return null, in which case no pages or titles are set up. The pager is still
		// bound and tab 0 is still selected below.
		tabHelper = TradeFactory.createTrade(getActivityId());
		tabView = (TabView)findViewById(R.id.tab_view);
		tabPager = (TabViewPager)findViewById(R.id.tab_pager);
		if (tabHelper != null) {
			List<TabPage> pages = tabHelper.createTabPages(this, this);
			List<String> subTitles = tabHelper.getTabTitles();
			tabView.setTabTitles(subTitles);
			TabPagerAdapter adapter = new TabPagerAdapter(pages);
			tabPager.setAdapter(adapter);
		}
		// The pager is bound to the tab view so that swipes and tab taps stay in step. Both are
		// then set to index 0 so they start on the same tab.
		tabPager.bindTabView(tabView);
		tabPager.setCurrentItem(0);
		tabView.selectTab(0);
	}
}
