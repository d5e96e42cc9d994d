/*
 * Shows the withdraw page DanBWCheDanPage as the only page of a tab pager, with the tab strip
 * hidden. The layout is set before the base create so that the views looked up afterwards exist.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class DanBWCheDanActivity extends TradeAbstractActivity {
	
	TabViewPager viewPager;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(savedInstanceState);
		findViewById(R.id.tab_view).setVisibility(View.GONE);		
		viewPager = (TabViewPager)findViewById(R.id.tab_pager);
		List<TabPage> tabs=new ArrayList<TabPage>();
		
		// The page gets no tab owner, and the adapter starts at index 0, its only page.
		tabs.add(new DanBWCheDanPage(this, null));
		TabPagerAdapter adapter = new TabPagerAdapter(tabs);
		adapter.setCurrentIndex(0);
		viewPager.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();	
	}


	

}
