/*
 * Shows one fixed-price sell page in the tab layout with its tab strip hidden. The StockInfo
 * received under "stock_key" is copied into a fresh Bundle for the page, and the page is attached
 * to this activity before it goes into the pager.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.trade.bus.geguqiquan.NewthridmarketFixPriceSellPage;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewthridmarketFixPriceSellActivity extends TradeAbstractActivity {
	TabViewPager tabPager;
    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.underline_tab_layout);
        super.onWellebexCreate(bundle);
        findViewById(R.id.tab_view).setVisibility(View.GONE);
        tabPager = (TabViewPager) findViewById(R.id.tab_pager);
        List pages = new ArrayList<>();
        NewthridmarketFixPriceSellPage page = new NewthridmarketFixPriceSellPage(this, null);
        Bundle b = new Bundle();
        b.putSerializable("stock_key", (StockInfo) getIntent().getSerializableExtra("stock_key"));
        page.setData(b);
        page.attachActivity(this);
        pages.add(page);
        tabPager.setAdapter(new TabPagerAdapter(pages));
    }

    @Override
    protected void onResume() {
    	super.onResume();
    	// Puts the pager back on its single page without animation each time the activity resumes.
    	tabPager.setCurrentItem(0, false);
    }

}
