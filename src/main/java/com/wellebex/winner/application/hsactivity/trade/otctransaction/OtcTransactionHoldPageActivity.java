/*
 * Shows a holdings screen as a ViewPager whose page list holds one net-worth page, and refreshes
 * that page each time the activity returns to the foreground. onWellebexCreate inflates the
 * layout, then find binds the pager, then init builds the page and attaches the adapter. That
 * order matters: init needs viewPager, and onResume needs netWorthPage to exist before it calls
 * requestData.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.NetWorthPage;
import com.wellebex.stockwinner.dhzq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * OTC询价的导航Activity
 */
public class OtcTransactionHoldPageActivity extends TradeAbstractActivity {
	/**
	 * 当前页卡编号
	 */
	private int currentPage = 0;
	/**
	 * 页卡内容
	 */
	List<View> pageViews;

	private ViewPager viewPager;

	private NetWorthPage netWorthPage; // NAV
	
	@Override
	public void onWellebexCreate(Bundle b) {
		super.onWellebexCreate(b);
		setContentView(R.layout.otc_trans_quote_main_activity);
		find();
		init();
	}

	private void find() {
		// Must run before init, which hands this pager its adapter.
		viewPager = (ViewPager) findViewById(R.id.hs_view_page);
	}

	private void init() {

		// The list is filled before the adapter is created, so the adapter sees the page from the
		// start.
		pageViews = new ArrayList<View>();
		netWorthPage = new NetWorthPage(OtcTransactionHoldPageActivity.this);
		// Built here (initData binds its query), so onResume's request goes out.
		netWorthPage.create();
		pageViews.add(netWorthPage);
		viewPager.setAdapter(new HoldPageAdapter(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first one right after creation, so the net-worth
		// data is reloaded each time the screen comes back.
		netWorthPage.requestData();
	}

}
