/*
 * Shows one BankPRWithdrawPage inside the shared tab layout with the tab strip hidden, and returns
 * to that page on each resume.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 申赎撤单 (menu 1-21-21-3-9): hosts the bank products' cancel page in a pager, the tab strip
 * hidden.
 */
public class BankPRWithdrawActivity extends TradeAbstractActivity {
	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout is set before super.onWellebexCreate and before the findViewById calls, which
		// need its tab_view and tab_pager.
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new BankPRWithdrawPage(this, (com.wellebex.winner.views.tab.TabOwner) null));
		tabPager.setAdapter(new TabPagerAdapter(pages));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Index 0 is the only page the adapter holds.
		tabPager.setCurrentItem(0, false);
	}
}
