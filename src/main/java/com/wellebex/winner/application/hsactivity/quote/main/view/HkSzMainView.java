/*
 * Main quote page for the 深股通/港股通 lists, with an HKSzBalanceView above an expandable list.
 * startRefresh subscribes the balance view, schedules SzRefreshTask and requests the lists at
 * once, and stopRefresh reverses these steps. The show_shengutong_quote setting decides whether
 * the 深股通 group and its second request appear.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellebex.quote.common.MarketTypeHelper;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class HkSzMainView extends AbstractQuoteView {

	private Context context;
	private Timer refreshTimer;
	private int refreshInterval;
	private boolean loaded = false;
	int requestId1;
	int requestId2;
	List<String> tabTitles;
	Map<String, ResultSet> results;
	protected byte[] tabTypes;
	protected byte[] fieldIds;
	MainQuoteExpandList expandList;
	static String szStockConnect = "深股通";
	static String hkStockConnect = "港股通";
	private boolean showSzStock = true;
	private HKSzBalanceView balanceView;
	
	public HkSzMainView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public HkSzMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	Handler handler = new SzHandler(this);

	/**
	 * 启动刷新服务
	 */
	@Override
	public void startRefresh() {
		// Relies on initViews having found balance_view. stopRefresh dereferences refreshTimer
		// without a check, so it must follow a startRefresh.
		balanceView.subscribe();
		refreshTimer = new Timer();
		refreshTimer.schedule(new SzRefreshTask(this), 0, refreshInterval);
		requestAll();
	}

	/**
	 * 取消刷新服务
	 */
	@Override
	public void stopRefresh() {
		balanceView.unsubscribe();
		refreshTimer.purge();
		refreshTimer.cancel();
	}

	public void requestAll() {
		int market = MarketTypeHelper.toRequestType(10057);
		List<Short> markets = new ArrayList<Short>();
		markets.add((short) 9985);
		// Both requests ask for rows 0 to 9 with fieldIds. The second runs only when showSzStock
		// is true, and it uses sendLongListRequest with another market code, a different flag
		// value and an extra byte argument.
		requestId1 = TradeRequests.sendLongListDefaultRequest(fieldIds, (short)0, (short)10, 
				market, (byte) 1, 1048576L, markets, handler);
		if (showSzStock) {
			markets.clear();
			markets.add((short) 4609);
			requestId2 = TradeRequests.sendLongListRequest(fieldIds,
					(short)0, (short)10, 
					market, 
					(byte) 1, 
					50331648L, 
					markets, (byte)1 ,handler);
		}
	}
	public void initViews() {
		// showSzStock is true when the setting contains no '1'. For example, "0" shows the group
		// and "1" hides it. getString must not return null here.
		showSzStock = !(AppCore.getInstance().getConfigManager().getString("show_shengutong_quote")).contains("1");
		LayoutInflater.from(context).inflate(R.layout.hk_sz_main_view, this);

		refreshInterval = AppCore.getInstance().getConfigManager().getInt("refresh_time");
		// Same fallback as the 沪股通 page: refresh_time 0 or below becomes a 5 millisecond period.
		if (refreshInterval <= 0) {
			refreshInterval = 5;
		}
		expandList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		balanceView = (HKSzBalanceView) findViewById(R.id.balance_view);
		// Visibility is only ever set to VISIBLE here. For "xsdzq", the view keeps the visibility
		// its layout gives it, yet startRefresh still subscribes it.
		if (!"xsdzq".equals(AppCore.getInstance().getAppType())) {
			balanceView.setVisibility(View.VISIBLE);
		}
		balanceView.setFocusable(true);
		balanceView.setFocusableInTouchMode(true);
		balanceView.requestFocus();
		initTabs();
	}

	public void initTabs() {
		tabTitles = new ArrayList<String>();
		// When 深股通 is shown it is the first group, followed by 港股通, which is always present.
		if (showSzStock) {
			tabTitles.add(szStockConnect);
		}
		tabTitles.add(hkStockConnect);
		results = new HashMap<String, ResultSet>();
		fieldIds = new byte[] {
				1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 8, 3, 93, 72
		};
		tabTypes = new byte[] {
				0,
				1, 2, 4 };
		expandList.setGroupNames(tabTitles);
		expandList.setColumnTypes(tabTypes);
		expandList.setExpandListener(new SzTabListener(this));
	}
	
	public void refreshList() {
		expandList.setResultMap(results);
		expandList.refreshGroups();
	}
}
