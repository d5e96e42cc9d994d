/*
 * Hosts MarginMQHKPage as the only page of a tab pager, with the tab strip hidden. The page is
 * attached to this activity before it is added to the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginMQHKPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginMQHKActivity extends TradeAbstractActivity{

	TabViewPager viewPager;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		viewPager = (TabViewPager) findViewById(R.id.tab_pager);
		List<TabPage> tabs = new ArrayList<TabPage>();
		TabPage mqhk = new MarginMQHKPage(this, null);
		mqhk.attachActivity(this);
		tabs.add(mqhk);
		
		TabPagerAdapter adapter = new TabPagerAdapter(tabs);
		viewPager.setAdapter(adapter);
	}

	/**
	 * Each resume moves the pager back to page 0 with the animation flag off; with a single page
	 * this only resets the position.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		viewPager.setCurrentItem(0, false);
	}
	
}
