/*
 * Shows five fund groups (上证ETF, 深证ETF, LOF基金, 上证基金, 深证基金) in an expandable list that is refreshed
 * on a timer. The constructors inflate the layout and set the tab titles, column types and field
 * ids. startRefresh schedules FundsRefreshTask and sends all five requests at once, with replies
 * going to handler. refreshList hands the results map to the list and redraws its groups.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class FundsMainView extends AbstractQuoteView {

	private Context context;
	private Timer refreshTimer;
	private byte[] fieldIds;
	private byte[] tabTypes;
	private boolean loaded = false;
	int requestId1;
	int requestId2;
	int requestId3;
	int requestId4;
	int requestId5;
	List<String> tabTitles;
	Map<String, ResultSet> results; 
	MainQuoteExpandList expandList;
	
	public FundsMainView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public FundsMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	Handler handler = new FundsMessageHandler(this);

	/**
	 * 启动刷新服务
	 */
	@Override
	public void startRefresh() {
		// A new Timer is created on each start, with no delay and refresh_time as its period.
		// Timer.schedule throws IllegalArgumentException unless that value is positive. requestAll
		// is also called directly so that data is requested at once.
		refreshTimer = new Timer();
		refreshTimer.schedule(new FundsRefreshTask(this), 0, AppCore.getInstance().getConfigManager().getInt("refresh_time"));
		requestAll();
	}

	/**
	 * 取消刷新服务
	 */
	@Override
	public void stopRefresh() {
		// The null check allows stopRefresh before any startRefresh. A cancelled Timer cannot be
		// reused, which is why startRefresh builds a new one.
		if (null != refreshTimer) {
			refreshTimer.purge();
			refreshTimer.cancel();
		}
	}

	public void requestAll() {
		// All five requests ask for rows 0 to 9 with the same fieldIds and other arguments, and
		// differ only in the first type code. The returned ids are stored in requestId1 to
		// requestId5.
		requestId1 = TradeRequests.sendBytesRequestWithFundList(
				4361, (short) 0, (short) 10,
				10057, (byte) 1, fieldIds, null, handler);
		requestId2 = TradeRequests.sendBytesRequestWithFundList(
				4617, (short) 0, (short) 10,
				10057, (byte) 1, fieldIds, null, handler);
		requestId3 = TradeRequests.sendBytesRequestWithFundList(
				4616, (short) 0, (short) 10,
				10057, (byte) 1, fieldIds, null, handler);
		requestId4 = TradeRequests.sendBytesRequestWithFundList(
				4356, (short) 0, (short) 10, 10057,
				(byte) 1, fieldIds, null, handler);
		requestId5 = TradeRequests.sendBytesRequestWithFundList(
				4612, (short) 0, (short) 10, 10057,
				(byte) 1, fieldIds, null, handler);
	}
	
	public void initViews() {
		LayoutInflater.from(context).inflate(R.layout.hk_sh_main_view, this);
		expandList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		initTabs();
	}

	public void initTabs() {
		tabTitles = new ArrayList<String>();
		tabTitles.add("上证ETF");
		tabTitles.add("深证ETF");
		tabTitles.add("LOF基金");
		tabTitles.add("上证基金");
		tabTitles.add("深证基金");
		results = new HashMap<String, ResultSet>();
		tabTypes = new byte[] {
				0,
				1, 2, 4 };
		
		// fieldIds is filled here, so requestAll depends on the constructor having already run
		// initTabs.
		fieldIds = new byte[] {
				1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72
				};
		expandList.setGroupNames(tabTitles);
		expandList.setColumnTypes(tabTypes);
		expandList.setExpandListener(new FundsTabListener(this));
	}
	
	/**
	 * Call after results changes so that the list redraws its groups from the map.
	 */
	public void refreshList() {
		expandList.setResultMap(results);
		expandList.refreshGroups();
	}
}
