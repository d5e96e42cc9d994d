/*
 * Runs the 定价买入 screen: it hosts a single NeeqNewthridmarketFixPricePage in a tab pager with the
 * tab strip hidden, and hands it the StockInfo from the launching intent. onResume depends on the
 * tabPager created in onWellebexCreate, returning to the one page and wiring the action button to
 * BuyBackClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.bus.geguqiquan.NeeqNewthridmarketFixPricePage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 定价买入
 */
public class NeeqNewthridmarketFixPriceBuyActivity extends TradeAbstractActivity {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		// With only one page, the tab strip is hidden.
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		List tabsPages = new ArrayList<>();
		fixPricePage = new NeeqNewthridmarketFixPricePage(this, null);
		Bundle data = new Bundle();
		// If the intent has no "stock_key" extra, null is stored in the page's bundle under the
		// same key.
		StockInfo stock = (StockInfo) this.getIntent().getSerializableExtra("stock_key");
		data.putSerializable("stock_key", stock);
		fixPricePage.setData(data);
		fixPricePage.attachActivity(this);
		tabsPages.add(fixPricePage);
		TabPagerAdapter adapter = new TabPagerAdapter(tabsPages);
		tabPager.setAdapter(adapter);
		
	}
	@Override
	public void onResume(){
		super.onResume();
		// Index 0 is the only page, and false switches to it without animation.
		tabPager.setCurrentItem(0, false);
		if(actionButton.getVisibility()==View.GONE){
			actionButton.setVisibility(View.VISIBLE);
			// Attached only when the button was GONE, so it is wired once per transition to
			// visible.
			actionButton.setOnClickListener(tabClickListener);
		}
		
	}
	NeeqNewthridmarketFixPricePage fixPricePage;
	TabViewPager tabPager;
	View.OnClickListener tabClickListener = new BuyBackClickListener(this);
}
