/*
 * Shows the user's saved stocks as a pull-to-refresh list and keeps it in step with the stored
 * codes and with server sync. createView builds the views and adapter, and init then wires
 * listeners onto those views, so it must run after createView. onResume reloads the stored codes
 * and reuses existing row objects for stocks still present. isRefreshing sets login-button
 * visibility from guest and protection state and may start a sync by setting syncPending.
 * MyStockHandler later merges the synced codes through saveStockCodes.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.ConfigStore;
import com.wellebex.winner.navigation.StockQuoteHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 我的自选股
 */
public class MyStockPanel extends MyStockBaseView {

	public MyStockPanel(Context context, MyStockView myStockView) {
		super(context, myStockView);
	}

	/**
	 * Config switch re-read in createView and isRefreshing: "2" hides the login button and skips
	 * the protection and sync logic, and only "1" lets the panel send quote or sync requests.
	 */
	String upDownType = "1";

	/** The stored codes of my stocks, as last loaded. */
	ArrayList<StockItem> stockList2;

	/**
	 * Appends to stockList rather than replacing it, so callers clear it first (onResume does);
	 * each row's index is its position in the stored list.
	 */
	@Override
	void loadData() {
		stockList2 = AppCore.getInstance().getPreferences().getMyStockList();
		// The stocks the page's quote request names (getQuoteList).
		quoteList.clear();
		quoteList.addAll(stockList2);
		for (int i = 0; i < stockList2.size(); i++) {
			StockInfo info = new StockInfo(stockList2.get(i));
			info.setIndex(i);
			stockList.add(info);
		}

	}

	@Override
	protected void onViewAttached(View view) {
		if (view == actionButton) {
			String useDefendType = ConfigStore.getInstance(AppCore.getInstance().getContext()).getString("mystockdefendtype");
			// Guests are sent to log in: mode 1 opens UserLoginActivity and any other mode
			// navigates to route "1-3". Logged-in users go to the trade home only when the
			// protection type is "1"; otherwise the tap does nothing.
			if (AppCore.getInstance().getPreferences().isGuest()) {
				Intent intent = new Intent();
				int mode = AppCore.getInstance().getConfigManager().getInt("user_active_mode");
				if (mode == 1) {
					intent.setClass(context, UserLoginActivity.class);
					TradeNavigator.startActivityIntent(view.getContext(), intent);
				} else {
					ActivityNavigator.navigateTo(context, "1-3");
				}
			} else {
				if (("1").equals(useDefendType)) {
					ActivityNavigator.openTradeHome(context);
				}

			}

		} else if (view == footerView) {
			// The footer is the empty-list view, so a tap there while no stocks exist opens the
			// parent's keyboard.
			parentView.showKeyBoard();
		}
	}

	/**
	 * 自选股有变动时刷新列表
	 */
	@Override
	public void onVisibilityChanged(boolean isVisible) {

		String str_mystock_change_jug = AppCore.getInstance().getPreferences().getString("mystock_change_jug");
		// The flag is stored as the string "true" or "false"; resetting it after the refresh makes
		// each change trigger exactly one refresh.
		if (str_mystock_change_jug.equals("true")) {
			parentView.refreshPage();
			adapter.notifyDataSetChanged();
			AppCore.getInstance().getPreferences().setString("mystock_change_jug", "false");
		}

	}

	@Override
	public boolean isSwipeEnabled(int position) {
		// 置顶：把该股移到保存的自选股列表最前
		StockItem item = stockList.get(position).getStockItem();
		// Removes the row's "codeType-code" entry and adds the item again, returning true only if
		// both succeed; addStock is not called when the removal fails.
		return AppCore.getInstance().getStockDataManager().removeStock(item.getCodeType() + "-" + item.getCode())
				&& AppCore.getInstance().getStockDataManager().addStock(item);
	}

	@Override
	public View createView() {

		upDownType = AppCore.getInstance().getConfigManager().getString("mystock_up_down_type");

		// Every view field set from here down is used by init and isRefreshing, so this method has
		// to run before either.
		rootView = View.inflate(context, R.layout.quote_my_stock_all_list, null);
		listView = (PullToRefreshListView) findViewById(R.id.mystock_listView);
		View view = new View(context);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		listView.getRefreshableView().addFooterView(view);
		hintText = (TextView) findViewById(R.id.tv_title_name);
		emptyView = findViewById(R.id.ll_title_name);
		tabOneText = (TextView) findViewById(R.id.title_newPrice);
		contentView = findViewById(R.id.ll_title_newPrice);
		tabTwoText = (TextView) findViewById(R.id.title_change);
		loadingView = findViewById(R.id.ll_title_change);
		tabTwoImage = (ImageView) findViewById(R.id.iv_change_state);
		tabOneImage = (ImageView) findViewById(R.id.iv_newPrice_state);
		actionButton = (Button) findViewById(R.id.btn_login);
		if (upDownType.equals("2")) {
			actionButton.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.VISIBLE);
		}

		footerView = findViewById(R.id.ll_all_empty);
		ivBanner = (ImageView) findViewById(R.id.iv_my_stock_financial_product);
		// The footer doubles as the list's empty view, so it shows in place of rows whenever the
		// adapter has none.
		listView.setEmptyView(footerView);
		adapter = new MyStockAdapter(this);
		listView.setAdapter(adapter);

		return rootView;
	}

	// 同步操作行情是否要关闭
	boolean syncPending;

	/**
	 * Reply target for every quote and sync request sent by this panel and its refresh listener.
	 */
	public Handler stockHandler = new MyStockHandler(this);

	@Override
	public void onResume() {
		super.onResume();
		tabIndex = 0;
		// Called for its side effects on the login button and sync state; the returned value is
		// ignored here.
		isRefreshing();
		//先保存原来的数据
		ArrayMap<StockItem, StockInfo> map = new ArrayMap<StockItem, StockInfo>();
		// Keyed by StockItem, so matching old rows to reloaded ones depends on StockItem's equals
		// and hashCode.
		for (int i = 0; i < stockList.size(); i++) {
			map.put(stockList.get(i).getStockItem(), stockList.get(i));
		}
		//先清空缓存，加载最新数据
		stockList.clear();
		loadData();
		//更新缓存
		for (int i = 0; i < stockList.size(); i++) {
			// Stocks still present get their old StockInfo back, re-indexed to the new position
			// and keeping whatever it held; new stocks keep the fresh object from loadData.
			if (map.containsKey(stockList.get(i).getStockItem())) {
				StockItem item = stockList.get(i).getStockItem();
				map.get(item).setIndex(i);
				stockList.set(i, map.get(item));
			}
		}

		if (stockList2 == null || stockList2.size() == 0) {
			TitleBarManager.getInstance().setTitleWithEyes("编辑", false);
		} else {
			TitleBarManager.getInstance().setEyesVisible(false);
		}


	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 根据自选股保护状态设置登录按钮，自选股受保护时返回true
	 */
	@Override
	public boolean isRefreshing() {

		// Re-read on every call so config changes take effect; "2" returns before any protection
		// or sync handling.
		upDownType = AppCore.getInstance().getConfigManager().getString("mystock_up_down_type");
		if (upDownType.equals("2")) {
			return false;
		}
		// 针对自选股保护开户的需求
        /*
         * 自选股受保护时，登录按钮显示 直接返回
         */
		if (isDefendLocked()) {
			// Acts only when the button goes from hidden to shown, so repeated calls add nothing
			// twice; while it shows, the banner gets a 25 dp bottom margin.
			if (actionButton.getVisibility() == View.GONE) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setOnClickListener(clickListener);
				RelativeLayout.LayoutParams financiaParams = (RelativeLayout.LayoutParams) ivBanner
						.getLayoutParams();
				financiaParams.setMargins(0, 0, 0, StringUtils.dip2px(25.0F));
			}

			return true;
		}
		/*
		 * 注册后自选股尚未同步时，隐藏登录按钮并发起同步
		 */
		if (AppCore
				.getInstance()
				.getConfigManager()
				.getBoolean(
						"key_is_register_unsyn_my_stock")) {
			// The flag is cleared before the sync starts, so one registration triggers one sync.
			AppCore.getInstance()
					.getConfigManager()
					.setString(
							"key_is_register_unsyn_my_stock",
							"false");
			// With the button hidden the banner gets a 55 dp bottom margin, against 25 dp while
			// the button shows.
			if (actionButton.getVisibility() == View.VISIBLE) {
				actionButton.setVisibility(View.GONE);
				actionButton.setOnClickListener(null);
				RelativeLayout.LayoutParams financiaParams = (RelativeLayout.LayoutParams) ivBanner
						.getLayoutParams();
				financiaParams.setMargins(0, 0, 0, StringUtils.dip2px(55.0F));
			}
			// 同步
			syncPending = true;
			// syncPending stays set even when upDownType is not "1" and no request goes out; the
			// next sync response then takes the merge path.
			if (("1").equals(upDownType)) {
				StockQuoteHelper.refreshDefendQuotes(stockHandler);
			}
			return false;
		}
		return false;
	}

	@Override
	public void onDataChanged() {
		TitleBarManager.getInstance().setTitleWithEyes("编辑", false);
	}

	@Override
	public Handler getHandler() {
		return stockHandler;
	}

	@Override
	public void init() {
		// One TabClickListener serves the header tabs, the empty-list footer and the login button.
		clickListener = new TabClickListener(this);
		listView.setOnRefreshListener(new MyStockRefreshListener(this));

		loadFinancialList();
		// 绑定点击事件
		emptyView.setOnClickListener(clickListener);
		contentView.setOnClickListener(clickListener);
		loadingView.setOnClickListener(clickListener);
		footerView.setOnClickListener(clickListener);
		// The login button shows from createView on, so its listener is set here too.
		actionButton.setOnClickListener(clickListener);
		listView.getRefreshableView().setOnTouchListener(
				new MyStockTouchListener(this));
	}

	// 供同包的行情回调合并同步到的自选股
	static void mergeSyncedCodes(MyStockPanel panel, String newStockCodeStr) {
		panel.saveStockCodes(newStockCodeStr);
	}

	/**
	 * Merges incoming comma-separated codes into the saved ones. For example, saved 1-A,1-B and
	 * incoming "1-B,1-C" give addList [1-C], stored as 1-A,1-B,1-C. The merged list has 3 entries
	 * against 2 incoming, so quotes are re-requested when upDownType is "1".
	 */
	private void saveStockCodes(String newStockCodeStr) {
		List<String> saveList = Arrays.asList(AppCore.getInstance()
				.getPreferences().getMyStockCodes());
		List<String> addList = new ArrayList<String>();
		String[] newStocks = newStockCodeStr.split(",");
		// A saved list whose first entry is empty counts as nothing saved, and the incoming string
		// is then stored as it is.
		if (saveList.size() > 0 && saveList.get(0).length() > 0) {
			for (String item : newStocks) {
				// Empty entries and codes already saved are not added, so saved entries keep their
				// position at the front.
				if (item.length() > 0 && !saveList.contains(item)) {
					addList.add(item);
				}
			}
			if (addList.size() > 0) {
				// 原有的放在前面，新增的追加在后面
				addList.addAll(0, saveList);
				String nocStr_add = "";
				Iterator<String> itrt = addList.iterator();
				while (itrt.hasNext()) {
					nocStr_add += itrt.next() + ",";
				}
				if (nocStr_add.length() > 0 && nocStr_add.endsWith(",")) {
					nocStr_add = nocStr_add.substring(0, nocStr_add.length() - 1);
				}
				AppCore.getInstance().getPreferences()
						.setMyStockCodes(nocStr_add);

				if (addList.size() != newStocks.length
						&& ("1").equals(upDownType)) {
					StockQuoteHelper.refreshStockQuotes(stockHandler);
				}
				parentView.refreshPage();
			} else if (newStocks.length != saveList.size()
					&& ("1").equals(upDownType)) {
				// The incoming codes hold nothing new but differ in count from the saved ones; the
				// local codes are kept and only quotes are refreshed.
				StockQuoteHelper.refreshStockQuotes(stockHandler);
			}
		} else if (newStocks.length > 0) {
			AppCore.getInstance().getPreferences().setMyStockCodes(newStockCodeStr);
			parentView.refreshPage();
		}
	}

	/**
	 * 游客，或开启自选股保护且未绑定账号时返回true
	 */
	private boolean isDefendLocked() {
		AppCore appCore2 = AppCore.getInstance();
		if (appCore2.getPreferences().isGuest()) {
			return true;
		}

		String isDefend = ConfigStore.getInstance(
				AppCore.getInstance().getContext()).getString(
				"mystockdefendtype");
		if ("1".equals(isDefend)) {
			// A missing user is treated the same as an empty account number, so protection locks
			// the list.
			String accountNo = appCore2.getStockDataManager().getUser() != null
					? appCore2.getStockDataManager().getUser().getAccountNo() : null;
			boolean accountEmpty = TextUtils.isEmpty(accountNo);
			if (accountEmpty) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Builds a ticker of the fixed success text plus the current time formatted HH:mm:ss, with no
	 * content title.
	 */
	final void showSyncNotification() {
		AppCore appCore = AppCore.getInstance();
		final NotificationManager notificationManager = (NotificationManager) appCore.getContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(AppCore.getInstance().getContext());
		Date date = new Date();
		// 自选股同步成功 09:26:44
		CharSequence text1 = "自选股同步成功";
		CharSequence text2 = new SimpleDateFormat("HH:mm:ss").format(date);
		CharSequence text = text1 + " " + text2;
		builder.setTicker(text).setOngoing(false)
				.setSmallIcon(R.drawable.my_stock_window_notice);
		// Cancelling id 0 right after posting it means nothing stays in the notification list, and
		// any earlier id-0 notification from this app is removed too.
		notificationManager.notify(0, builder.build());
		notificationManager.cancel(0);

	}
}
