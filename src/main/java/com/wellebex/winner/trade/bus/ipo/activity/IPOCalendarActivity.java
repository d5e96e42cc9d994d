/*
 * Shows the IPO calendar screen in one of two layouts, picked by the activity id. Most ids get a
 * tab bar over a pager of three calendar list views. Two ids instead hide the tabs and show a
 * single query list, and fetch its data at once. requestCalendarData sends the query with the
 * shared handler as its reply target. parseCalendarResponse turns each reply row into an IpoRecord
 * in stockItems. setPurchaseEnabled switches the purchase-all button on or off.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.views.EntrustInfoView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEnableEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.bus.ipo.views.CompleteCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.FutureCalendarListView;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.tab.TabPagerAdapter;
import com.wellebex.winner.views.tab.TabView;
import com.wellebex.winner.views.tab.TabViewPager;

import java.util.ArrayList;
import java.util.List;

public class IPOCalendarActivity extends TradeAbstractActivity {

	private TabViewPager tabViewPager;
	TodayCalendarListView todayListView;
	TradeQueryListView newStockListView;
	Button purchaseAllButton;
	private EntrustInfoView enableEntrustView;
	private TabPagerAdapter tabAdapter;
	FundListResponse request;
	/**
	 * parseCalendarResponse appends to this list and nothing shown clears it, so a second parse
	 * adds to the records of the first.
	 */
	List<IpoRecord> stockItems = new ArrayList<IpoRecord>();

	/**
	 * Passed to sendRequestChecked as the reply target of every calendar query sent from this
	 * screen.
	 */
	Handler handler = new IPOCalendarDataHandler(this);


	/**
	 * Picks the first request id from the account type and sends a FundListResponse with 107 as
	 * its second id.
	 */
	public void requestCalendarData() {

		// account type 3 queries with function 112, all others with 103
		int functionId = 103;
		// The holder null check comes first so that getHolder().getTradeAccount() is never reached
		// without a holder; with no holder, or with account type 1, the id stays 103.
		if (AppCore.getInstance().getStockDataManager().getHolder() != null && AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() != 1) {
			if (AppCore.getInstance().getStockDataManager().getHolder().getTradeAccount().getAccountType() == 3) {
				functionId = 112;
			}
		}

		FundListResponse ipoStatusRequest = new FundListResponse(functionId, 107);
		ipoStatusRequest.setParam("position_str", "");

		TradeRequests.sendRequestChecked(ipoStatusRequest, handler, true);
	}

	/**
	 * setIndex moves the response cursor to row i, so each getString call in this loop reads that
	 * row's fields.
	 */
	public void parseCalendarResponse(FundListResponse response) {

		for (int i = 0; i < response.getRowCount(); i++) {
			response.setIndex(i);
			IpoRecord ipo = new IpoRecord();
			ipo.setName(response.getString("stock_name"));
			ipo.setCode(response.getString("stock_code"));
			String amount = response.getString("last_price");
			// The last_price field becomes the issue price, formatted to two decimals; if
			// formatDecimal throws, the record keeps "--" instead.
			String amount_num = "--";
			try {
				amount_num = StringUtils.formatDecimal(amount, 2);
			} catch (Exception e) {

			}
			ipo.setAllotMax(response.getString("high_amount"));
			ipo.setIssuePrice(amount_num);
			ipo.setMarket(response.getString("exchange_type"));
			stockItems.add(ipo);
		}
	}

	/**
	 * Equivalent to purchaseAllButton.setEnabled(enabled); purchaseAllButton is only assigned in
	 * onWellebexCreate, so this needs that method to have run first.
	 */
	public void setPurchaseEnabled(boolean enabled) {
		if (enabled) {
			purchaseAllButton.setEnabled(true);
		} else {
			purchaseAllButton.setEnabled(false);
		}

	}
	
	@Override
	public void onWellebexCreate(Bundle mSavedInstanceState) {

		// The layout must be set before the findViewById calls below, or they would find no views.
		setContentView(R.layout.ipo_calendar_activity);

		enableEntrustView = (TradeEnableEntrustView) findViewById(R.id.trade_enable_entrustview);

		// The entrust view gets mode 0 and a refresh only when a stock holder is loaded; otherwise
		// it keeps its defaults.
		if (AppCore.getInstance().getStockDataManager().getHolder() != null) {
			enableEntrustView.setMode(0);
			enableEntrustView.refresh();
		}

		TabView tabView = (TabView) this.findViewById(R.id.tab_view);
		tabViewPager = (TabViewPager) findViewById(R.id.tab_pager);
		newStockListView = (TradeQueryListView) findViewById(R.id.new_stock_list);
		newStockListView.initView();
		newStockListView.setOnItemActionListener(new IPOCalendarItemListener(this));

		purchaseAllButton = (Button) findViewById(R.id.purchase_all);


		List<String> tab = new ArrayList<String>();
		List<View> view = new ArrayList<View>();

		// Only ids "1-21-4-14-7" and "1-21-9-1-19" get the single-list layout; any other id gets
		// the three tabs.
		if (!this.getActivityId().equals("1-21-4-14-7") && !this.getActivityId().equals("1-21-9-1-19")) {

			newStockListView.setVisibility(View.GONE);

			tab.add("申购中");
			tab.add("未发行");
			tab.add("未上市");
			tabView.setTabs(tab);

			todayListView = new TodayCalendarListView(this);
			FutureCalendarListView futureListView = new FutureCalendarListView(this);
			CompleteCalendarListView completeListView = new CompleteCalendarListView(this);

			// The pager pages follow the order of this list (today, complete, future), and the
			// tabs take the titles in the order they were added.
			view.add(todayListView);
			view.add(completeListView);
			view.add(futureListView);

			todayListView.setActivity(this);

		} else {
			tabView.setVisibility(View.GONE);
			tabViewPager.setVisibility(View.GONE);

			newStockListView.setVisibility(View.VISIBLE);
			// Only the single-list layout requests data here.
			requestCalendarData();
		}

		// In the single-list branch the view list is empty, so the adapter gets no pages and the
		// pager stays hidden.
		tabAdapter = new TabPagerAdapter(view);
		tabViewPager.setAdapter(this.tabAdapter);
		tabViewPager.setTabView(tabView);
		tabViewPager.setOnPageSelectedListener(new IPOCalendarTabListener(this));

		// The purchase-all click listener is attached in both layouts.
		purchaseAllButton.setOnClickListener(new IPOCalendarClickListener(this));

	}

}
