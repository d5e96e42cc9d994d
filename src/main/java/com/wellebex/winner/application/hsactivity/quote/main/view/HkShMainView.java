/*
 * Main quote page for the 沪股通/港股通 lists: an index strip (ZhiShuQutoView) above an expandable list
 * of groups. The constructors read config and build the views. startRefresh schedules
 * HkShRefreshTask, requests the lists at once and refreshes the strip, and stopRefresh undoes
 * both. The app_type value "sxzq" leaves the index strip out of every step, and the
 * SH_CONNECT_SWITCH value "1" adds the 沪股通 group and its request.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.quote.common.MarketTypeHelper;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class HkShMainView extends AbstractQuoteView {

	private Context context;
	private ZhiShuQutoView indexView;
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
	private String shengutongSetting;
	static String shStockConnect = "沪股通";
	static String hkStockConnect = "港股通";
	public HkShMainView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public HkShMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	Handler handler = new HkShHandler(this); 
	/**
	 * 启动刷新服务
	 */
	@Override
	public void startRefresh() {
		refreshTimer = new Timer();
		// Timer.schedule needs a positive period. This uses the checked refreshInterval.
		refreshTimer.schedule(new HkShRefreshTask(this), 0, refreshInterval);
		requestAll();
		// Same app_type check as in initViews. indexView is only assigned when that check passes,
		// so these guards keep a null strip from being touched.
		if (!"sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			indexView.refresh();
		}
	}

	/**
	 * 取消刷新服务
	 */
	@Override
	public void stopRefresh() {
		// There is no null check here, so stopRefresh must follow a startRefresh.
		refreshTimer.purge();
		refreshTimer.cancel();
		if (!"sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			indexView.unregisterPush();
		}
	}

	public void requestAll() {
		// Both requests ask for rows 0 to 9 with fieldIds. The market list is reused: the first
		// request uses one market code with 160L, and only when the switch is "1" is it cleared
		// for a second code with 80L.
		int market = MarketTypeHelper.toRequestType(10057);
		List<Short> markets = new ArrayList<Short>();
		markets.add((short) 9729);
		requestId1 = TradeRequests.sendLongListDefaultRequest(fieldIds, (short)0, (short)10, 
				market, (byte) 1, 160L, markets, handler);
		if ("1".equals(shengutongSetting)) {
			markets.clear();
			markets.add((short) 4353);
			requestId2 = TradeRequests.sendLongListDefaultRequest(fieldIds,
					(short)0, (short)10, 
					market, 
					(byte) 1, 
					80L, 
					markets, handler);
		}
	}
	public void initViews() {
		LayoutInflater.from(context).inflate(R.layout.hk_sh_main_view, this);
		shengutongSetting = AppCore.getInstance().getConfigManager().getString(AppConfig.SH_CONNECT_SWITCH);
		refreshInterval = AppCore.getInstance().getConfigManager().getInt("refresh_time");
		// A non-positive interval falls back to 5. For example, refresh_time 0 becomes a 5
		// millisecond Timer period.
		if (refreshInterval <= 0) {
			refreshInterval = 5;
		}
		expandList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		if (!"sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			indexView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
			indexView.setFocusable(true);
			indexView.setFocusableInTouchMode(true);
			// Focus is given to the index strip when the view is built.
			indexView.requestFocus();
			ArrayList<StockItem> items = new ArrayList<StockItem>();
			StockItem stockItem = new StockItem();
			stockItem.setCode("1B0159");
			// Short.decode(String.valueOf(4352)) yields the same value as casting 4352 to short.
			stockItem.setCodeType(Short.decode(String.valueOf(4352)));
			items.add(stockItem);
			StockItem ces100 = new StockItem();
			ces100.setCode("CES100");
			ces100.setCodeType(Short.decode(String.valueOf(8960)));
			items.add(ces100);
			StockItem ces300 = new StockItem();
			ces300.setCode("CES300");
			ces300.setCodeType(Short.decode(String.valueOf(8960)));
			items.add(ces300);
			// For app type "xsdzq", the items are built but not given to the strip.
			if (!"xsdzq".equals(AppCore.getInstance().getAppType())) {
				indexView.setItems(items);
			}
		}
		initTabs();
	}
	
	public void initTabs() {
		tabTitles = new ArrayList<String>();
		if (!"sxzq".equals(AppCore.getInstance().getConfigManager().getString("app_type"))) {
			// The 沪股通 group is listed first only when the strip exists and the switch is "1". 港股通
			// is always added.
			if ("1".equals(shengutongSetting)) {
				tabTitles.add(shStockConnect);
			}
		}
		tabTitles.add(hkStockConnect);
		results = new HashMap<String, ResultSet>();
		// Sixteen field ids, which is the funds list set plus field 8.
		fieldIds = new byte[] {
				1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 8, 3, 93, 72
		};
		tabTypes = new byte[] {
				0,
				1, 2, 4 };
		expandList.setGroupNames(tabTitles);
		expandList.setColumnTypes(tabTypes);
		expandList.setExpandListener(new HkShTabListener(this));
	}
	
	public void refreshList() {
		expandList.setResultMap(results);
		expandList.refreshGroups();
	}
	
}
