/*
 * Hosts the fixed-price sell page as the only page of a tab pager with its tab strip hidden. It
 * passes on any "stock_key" intent extra and selects page 0 on each resume.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.bus.geguqiquan.ShareTransferLimitSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 三板交易--成交划转（定价交易）
 */
public class ShareTransferLimitSellActivity extends TradeAbstractActivity {

    TabViewPager pager;

 	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	  // The content view is set before the base setup, and views are looked up only after it.
	  setContentView(R.layout.underline_tab_layout);
	  super.onWellebexCreate(savedInstanceState);
	  this.findViewById(R.id.tab_view).setVisibility(View.GONE);
	  pager = (TabViewPager) this.findViewById(R.id.tab_pager);

	    List<TabPage> pages = new ArrayList<TabPage>();
	    TabPage page = new ShareTransferLimitSellPage(this,null);
		StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");

		// The bundle is built only when the extra is present; otherwise the page starts without
		// arguments.
		if(stock!=null){
	    	Bundle bundle = new Bundle();
	    	bundle.putSerializable("stock_key", stock);
	   	 	page.setArguments(bundle);
	    }
	    page.attach(this);


	    pages.add(page);
	    TabPagerAdapter adapter = new TabPagerAdapter(pages);
	    pager.setAdapter(adapter);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Selecting the single page again on each resume keeps the pager on index 0.
		pager.setCurrentItem(0, false);
	}


}
