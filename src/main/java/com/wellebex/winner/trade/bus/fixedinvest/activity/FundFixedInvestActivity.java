/*
 * Hosts the fixed-investment home screen: a scrolling tab bar over a ViewPager with two pages,
 * plans already held and funds open for investment. Tab taps move the pager through
 * TabSelectListener, and swipes move the tab highlight and reload the page through
 * FundFixedInvestPageChangeListener, so both listeners read topBar, viewPager and the page fields
 * set here. Views are looked up once in onWellebexCreate, while the pages, tab labels and adapter
 * are rebuilt on every onResume.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedInvestPage;
import com.wellebex.winner.trade.bus.fixedinvest.views.FundFixedUnInvestPage;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;

/**
 * 基金定投主页面
 * 
 */
public class FundFixedInvestActivity extends TradeAbstractActivity {
	
	
	
	//栏目标签
	ScrollMenuBar topBar;
	
	ViewPager viewPager;
	
	
	/**
	 * Sent as the TAG extra when the action button opens the setting screen.
	 */
	String tag = "FundFixedInvestActivity";

	FundFixedInvestPage investPage;
	FundFixedUnInvestPage uninvestPage;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.stock_tab_activity);
		
		topBar = (ScrollMenuBar) findViewById(R.id.top_bar);
		topBar.setCheckedColor(R.color.red);
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		viewPager.setOnPageChangeListener(new FundFixedInvestPageChangeListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		ArrayList<View> listView = new ArrayList<View>();
		ArrayList<String> buttonList = new ArrayList<String>();
		// Labels are added in the same order as the pages below, so tab n and page n belong
		// together.
		buttonList.add("已定投产品");
		buttonList.add("可投产品");
		topBar.setMenuItems(buttonList);
		topBar.setOnCheckListener(new TabSelectListener(this));
		// New page objects replace the old ones on each resume; the page change listener reads
		// these fields at swipe time, so it always reaches the current pages.
		investPage = new FundFixedInvestPage(this);
		listView.add(investPage);
		
		uninvestPage = new FundFixedUnInvestPage(this);
		listView.add(uninvestPage);
		
		TabPagerAdapter adapter = new TabPagerAdapter();
		adapter.setViews(listView);
		viewPager.setAdapter(adapter);		
		// actionButton comes from the base activity and may be absent; the entry into the setting
		// screen is wired only when it exists.
		if(actionButton != null){
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setOnClickListener(new FundInvestEntryClickListener(this));
		}
	}

}
