package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司行为撤单 (menu 1-21-58-32): one withdraw page over the company action declarations (withdraw
 * source 1-21-58-32), in the tab layout with its strip hidden, as the vote withdraw screen.
 */
public class SHCompanyWithdrawActivity extends TradeAbstractActivity {

	TabViewPager tabPager;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.underline_tab_layout);
		super.onWellebexCreate(bundle);
		findViewById(R.id.tab_view).setVisibility(View.GONE);
		tabPager = (TabViewPager) findViewById(R.id.tab_pager);
		List<TabPage> pages = new ArrayList<TabPage>();
		pages.add(new CompanyWithdrawPage(this, null));
		TabPagerAdapter adapter = new TabPagerAdapter(pages);
		adapter.setSelectedPosition(0);
		tabPager.setAdapter(adapter);
	}

	/** The withdraw page whose source is the company action declarations. */
	static class CompanyWithdrawPage extends TradeWithdrawPage {

		CompanyWithdrawPage(Context context, TabOwner owner) {
			super(context, owner);
		}

		@Override
		protected void initService() {
			dataSource = TradeFactory.createWithdraw("1-21-58-32");
		}
	}
}
