/*
 * Shows one MarginXQHQPage inside a tab pager with the tab strip hidden. The page is built and
 * attached to this activity during create, and the pager is returned to that page each time the
 * activity resumes.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.trade.bus.margin.MarginXQHQPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class MarginXQHQActivity  extends TradeAbstractActivity{

	TabViewPager pager;
	@Override
	public void onWellebexCreate(Bundle arg0) {
		// The layout must be set before the base create so that the tab views it looks up exist.
		super.setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(arg0);
		// With a single page the tab strip would have nothing to switch between, so it is hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		pager = (TabViewPager) findViewById(R.id.tab_pager);
		List<TabPage>ts = new ArrayList<TabPage>();
		MarginXQHQPage buyPage=new MarginXQHQPage(MarginXQHQActivity.this, null);
		buyPage.attachActivity(this);
		ts.add(buyPage);
		TabPagerAdapter adapter = new TabPagerAdapter(ts);
		pager.setAdapter(adapter);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// pager is assigned in onWellebexCreate, which this code expects to run before onResume;
		// setCurrentItem jumps to page 0 with no scroll animation.
		pager.setCurrentItem(0, false);
	}
}
