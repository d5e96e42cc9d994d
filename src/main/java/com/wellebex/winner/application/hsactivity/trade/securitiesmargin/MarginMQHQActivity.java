/*
 * Hosts MarginMQHQPage as the only page of a tab pager. The tab view is hidden but still handed to
 * the pager, and the page is attached to this activity before it is added.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginMQHQPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginMQHQActivity extends TradeAbstractActivity{

	TabViewPager viewPager;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		TabView tabView = (TabView)findViewById(R.id.tab_view);
		tabView.setVisibility(View.GONE);
		
		
		 viewPager = (TabViewPager)findViewById(R.id.tab_pager );
		// The pager keeps a reference to the hidden tab view.
		viewPager.setTabView(tabView);
		List<TabPage> tabs = new ArrayList<TabPage>();
		TabPage hqhk = new MarginMQHQPage(this, null);
		hqhk.attachActivity(this);
		tabs.add(hqhk);
		
		
		TabPagerAdapter adapter = new TabPagerAdapter(tabs);
		viewPager.setAdapter(adapter);
	}

	/**
	 * Each resume moves the pager back to page 0 with the animation flag off.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		viewPager.setCurrentItem(0, false);
	}
}
