/*
 * Hosts MarginRZMRPage as the only page of a tab pager, with the tab strip hidden. A stock passed
 * under "stock_key" is handed on to the page.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.bus.margin.MarginRZMRPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginRZMRActivity extends TradeAbstractActivity{

	TabViewPager viewPager;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		
		
		 viewPager = (TabViewPager)findViewById(R.id.tab_pager);
		
		List<TabPage> tabs = new ArrayList<TabPage>();	
		TabPage buy = new MarginRZMRPage(this, null);
		Intent intent = getIntent();
		StockInfo info = (StockInfo)intent.getSerializableExtra("stock_key");
		// The stock is forwarded in a new bundle only when the intent carries one; otherwise the
		// page gets no extras.
		if(info != null){
			Bundle bundle = new Bundle();
			bundle.putSerializable("stock_key", info);
			buy.setExtras(bundle);
		}
		buy.attachActivity(this);
		
		tabs.add(buy);
		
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
