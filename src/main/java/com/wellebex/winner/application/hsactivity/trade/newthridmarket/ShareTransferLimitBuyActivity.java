/*
 * Hosts the fixed-price buy form as the only page of a tab pager with its tab strip hidden. A
 * "stock_key" extra from the launching intent is passed to the page as an argument, and each
 * resume selects page 0.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.bus.geguqiquan.NewthridmarketFixPricePage;
import com.wellebex.winner.trade.bus.geguqiquan.ShareTransferLimitBuyPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 新三板交易-买入固收（定价交易）
 */
public class ShareTransferLimitBuyActivity extends TradeAbstractActivity {

    TabViewPager pager;


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		   // The layout must be set before the base setup, because the views below are looked up
		   // right after it returns.
		   setContentView(R.layout.underline_tab_layout);
	    super.onWellebexCreate(savedInstanceState);
	    this.findViewById(R.id.tab_view).setVisibility(View.GONE);
	    pager = (TabViewPager) this.findViewById(R.id.tab_pager);

	    List<TabPage> pages = new ArrayList<TabPage>();
	    NewthridmarketFixPricePage page = new ShareTransferLimitBuyPage(this,null);
	    // Without the extra, the page gets no arguments bundle.
	    StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");
	    if(stock!=null){
	    	Bundle bundle = new Bundle();
	    	bundle.putSerializable("stock_key", stock);
	   	 	page.setArguments(bundle);
	    }
	    // The page is attached to this activity before the adapter holds it.
	    page.attach(this);
	    pages.add(page);

	    TabPagerAdapter adapter = new TabPagerAdapter(pages);
	    pager.setAdapter(adapter);
	}


	@Override
	public void onResume() {
	    super.onResume();
	    pager.setCurrentItem(0, false);
	}

}
