/*
 * Holdings tab page: lists positions in a title list and turns a row's menu choice into a detail
 * dialog or a trade screen. onPrepare builds the row menu, and onShow resets per-visit state and
 * requests account info through handler. onMenuSelected moves holdData to the chosen row, then
 * either shows the detail dialog or stores the choice in requestType and sends a limited query for
 * the row's stock code. onAdditonalReqSucc passes a returned stock's code type to handleTradeKey,
 * which routes by key bits and tabIndex. The static listener is set in initPage and gets stockKey
 * back when tabIndex is 3.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.sdk.comm.packet.base.query.QueryResultPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.util.MaskUtils;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.callback.TradeCallbacks;
import com.wellebex.winner.trade2.TradeListener;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.model.MenuEntry;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.ResultHandler;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeFactory;
import com.wellebex.winner.util.TradeNavigator;
import com.wellebex.winner.views.PointFlipper;
import com.wellebex.winner.views.tab.TabOwner;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TradeStockHoldPage extends TabPage {
	protected List<MenuItem> menuItems;
	protected FundListResponse holdData;
	protected TradeQueryDataSource tradeQuery;
	protected DetailDialog detailDialog;
	protected TitleListView titleListView;

	/**
	 * Per-visit state: onShow clears this list together with pendingRequestIds and needsRefresh,
	 * and onRelease also clears pendingRequestIds.
	 */
	protected List<TradeRecord> pendingItems = new ArrayList<TradeRecord>(3);

	MenuEntry tradeConfig;
	private PointFlipper moneyFlipper;

	Context context;
	int accountType;
	/**
	 * Sent as the stock_key extra on every trade route and passed to listener.onRefresh.
	 */
	StockInfo stockKey = new StockInfo(); // 个股信息

	/**
	 * getAvailableAmount sums the estimated amounts of these entries.
	 */
	HashMap<String, StockAmountInfo> positionMap = new HashMap<String, StockAmountInfo>();
	ArrayList<StockItem> requestList = new ArrayList<StockItem>();

	/**
	 * getAvailableAmount lowers this field in place.
	 */
	double totalAmount = 0;
	double marketValue = 0; // 市值

	boolean needsRefresh = false;

	HashSet<Integer> pendingRequestIds = new HashSet<Integer>();
	protected HoldMoneyAdapter moneyAdapter;

	/**
	 * Carries the replies to requestAccountInfo and refreshHold. onRelease removes its pending
	 * messages.
	 */
	protected ResultHandler handler = new HoldQueryHandler(this);

	protected TitleListAdapter listAdapter;
	protected OnRowActionListener itemClickListener = new HoldListItemListener(
			this);

	/**
	 * Static, so every instance shares it and each initPage reassigns it. handleTradeKey calls it
	 * when tabIndex is 3.
	 */
	public static TradeListener listener;

	public TradeStockHoldPage(Context context, TabOwner ctx) {
		super(context, ctx);
		this.context = context;
	}

	/**
	 * Chooses the route in handleTradeKey: 0 and 1 open the first or second trade screens, and 3
	 * hands the stock back to listener.
	 */
	int tabIndex = 0;

	/**
	 * Returns true once it has opened a screen or shown a toast itself. It returns false after
	 * handing the stock back or after openPage. The bundle takes the stock code from holdData's
	 * current row, so holdData must already sit on the chosen row.
	 */
	private boolean handleTradeKey(int keyId) {
		String navigator = "";
		Bundle bundle = new Bundle();

		bundle.putString("stock_code", holdData.getString("stock_code"));
		// Masking keeps the high byte: 7174 is 0x1C06, and 0x1C06 & 0xff00 = 0x1C00 = 7168, so
		// 7174 and 7175 both take this branch.
		if (7168 == (keyId & 0xff00)) { // 快捷交易key
			if (this.tabIndex == 3) {
				AppCore.getInstance().setModelList(null);
				listener.onRefresh((AbstractTradeActivity) context,stockKey);
				((AbstractTradeActivity) context).finish();
				return false;
			}

			// Without a cache entry for "1-21-30" no route is tried. A tabIndex other than 0 or 1
			// also routes nothing, yet still returns true.
			if (AppCore.getInstance().getCacheStore().getEntry("1-21-30") == null) {
				StringUtils.showToast("本版本暂不支持股转交易");
				return true;
			}

			Intent intent = new Intent();
			if (keyId == 7174 || 7175 == keyId) {
				if (tabIndex == 0) {
					intent.putExtra("index", "1");
					intent.putExtra("stock_key", stockKey);
					intent.putExtra("trade_is_buy_key", true);
					TradeNavigator.routeActivity(this.getContext(),
							"1-21-30-10", intent);
				} else if (tabIndex == 1) {
					intent.putExtra("index", "2");
					intent.putExtra("stock_key", stockKey);
					intent.putExtra("trade_is_buy_key", false);
					TradeNavigator.routeActivity(this.getContext(),
							"1-21-30-11", intent);
				}

			} else {
				if (tabIndex == 0) {
					intent.putExtra("index", "1");
					intent.putExtra("stock_key", stockKey);
					intent.putExtra("trade_is_buy_key", true);
					TradeNavigator
							.routeActivity(this.getContext(), "1-21-30-3",
									intent);
				} else if (tabIndex == 1) {
					intent.putExtra("index", "2");
					intent.putExtra("stock_key", stockKey);
					intent.putExtra("trade_is_buy_key", false);
					TradeNavigator
							.routeActivity(this.getContext(), "1-21-30-4",
									intent);
				}
			}

			return true;
		} else {
			// On tab 0 or 1, a non-trade key sets the list navigator and falls through to
			// openPage. A sell key whose masked type is not 8192 breaks with navigator still empty
			// and also reaches openPage.
			switch (tabIndex) {
			case 0:
				if (!StringUtils.isTradeKey(keyId)) {
					navigator = "1-21-4-1";
				} else if (StringUtils.isSellKey(keyId)) {
					if (MaskUtils.getKeyType(keyId & 0xf000) == 8192) {
						this.openFirstSell();
						return true;
					}
				} else if (StringUtils.isBuyKey(keyId)) {
					this.openFirstBuy();
					return true;
				}
				break;
			case 1:
				if (!StringUtils.isTradeKey(keyId)) {
					navigator = "1-21-4-2";
				} else if (StringUtils.isSellKey(keyId)) {
					if (MaskUtils.getKeyType(keyId & 0xf000) == 8192) {
						this.openSecondSell();
						return true;
					}
				} else if (StringUtils.isBuyKey(keyId)) {
					this.openSecondBuy();
					return true;
				}
				break;
			case 3: // 持仓选择页面
				// Clears the model list, hands stockKey to listener and finishes the hosting
				// activity, which must be an AbstractTradeActivity for the cast to hold.
				AppCore.getInstance().setModelList(null);
				listener.onRefresh((AbstractTradeActivity) context,stockKey);
				((AbstractTradeActivity) context).finish();
				return false;
			default:
				break;
			}
		}

		openPage(navigator, bundle);
		return false;
	}

	// 总额减去各持仓的估算金额
	final double getAvailableAmount() {
		double totalMarketAmount = 0.0D;

		for (StockAmountInfo value : positionMap.values()) {
			totalMarketAmount += value.getEstimatedAmount();
		}

		totalAmount -= totalMarketAmount;

		return totalAmount;
	}

	/**
	 * The four open methods differ only in the int index extra (0 or 1, unlike the string "1"/"2"
	 * of the quick-trade routes) and in the target: "1-21-58" for buy and "1-21-39" for sell.
	 */
	private void openSecondBuy() {
		final Intent intent = new Intent();

		intent.putExtra("index", 1);
		intent.putExtra("stock_key", stockKey);
		intent.putExtra("trade_is_buy_key", true);
		TradeNavigator.routeActivity(this.context, "1-21-58", intent);
	}

	private void openSecondSell() {
		final Intent intent = new Intent();

		intent.putExtra("index", 1);
		intent.putExtra("stock_key", stockKey);
		intent.putExtra("trade_is_buy_key", false);
		TradeNavigator.routeActivity(this.context, "1-21-39", intent);
	}

	private void openFirstBuy() {
		final Intent intent = new Intent();

		intent.putExtra("index", 0);
		intent.putExtra("stock_key", stockKey);
		intent.putExtra("trade_is_buy_key", true);
		TradeNavigator.routeActivity(this.context, "1-21-58", intent);
	}

	private void openFirstSell() {
		final Intent intent = new Intent();

		intent.putExtra("index", 0);
		intent.putExtra("stock_key", stockKey);
		intent.putExtra("trade_is_buy_key", false);
		TradeNavigator.routeActivity(this.context, "1-21-39", intent);
	}

	/**
	 * Returns false without building the menu when there is no current account.
	 */
	@Override
	protected boolean onPrepare() {
		if (AppCore.getInstance().getStockDataManager().getCurrentAccount() == null) {
			return false;
		}

		menuItems = new ArrayList<MenuItem>(3);
		menuItems.add(new MenuItem("买入", getResources().getColor(
				R.color.title_bg_red), getResources().getDrawable(
				R.drawable.t_list_menu_buy)));
		menuItems.add(new MenuItem("卖出", getResources().getColor(
				R.color.title_bg_green), getResources().getDrawable(
				R.drawable.t_list_menu_sell)));
		menuItems.add(new MenuItem("详情", getResources().getColor(
				R.color.product_store_text_gray), getResources().getDrawable(
				R.drawable.t_list_menu_detail)));
		menuItems.add(new MenuItem("行情", getResources().getColor(
				R.color.product_store_text_blue), getResources().getDrawable(
				R.drawable.t_list_menu_quote)));
		return true;
	}

	/**
	 * Resets per-visit state, stores the current account's trade type code in accountType, then
	 * sends the account request.
	 */
	@Override
	protected void onShow() {
		pendingItems.clear();
		pendingRequestIds.clear();
		needsRefresh = false;

		AccountInfo account = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount();
		accountType = account.getTradeType().getCode();

		requestAccountInfo();
	}

	/**
	 * Last non-detail menu type chosen; refreshHold shows a progress dialog only when it is 3.
	 */
	private int requestType = 0;

	/**
	 * Moves holdData's cursor first, because detailDialog.setData, the search intent and
	 * refreshHold all read the current row. Type 2 reuses one dialog created on first use. When
	 * trade_hold_to_histroy_deal is "1", the dialog gets a history search intent for the row's
	 * stock code.
	 */
	protected void onMenuSelected(int position, int type) {
		this.holdData.moveTo(position);

		if (type == 2) { // 详细信息
			if (this.detailDialog == null) {
				this.detailDialog = new DetailDialog(this.getContext());
			}

			detailDialog.setData(holdData, position);
			if (AppCore.getInstance().getConfigManager().getConfig("trade_hold_to_histroy_deal").equals("1")){
				Intent intent = new Intent();
				intent.putExtra("search_fuction_name", "历史成交明细");
				intent.putExtra("search_id", "1-21-4-12");
				intent.putExtra("search_code", holdData.getString("stock_code"));
				detailDialog.setSearchIntent(intent);
			}
			detailDialog.show();
		} else {
			this.requestType = type;
			this.refreshHold();
		}
	}

	/** The held stock's code lookup came back: the chosen buy, sell or pick goes on by its code type. */
	void onAdditonalReqSucc(StockItem stock) {
		handleTradeKey(stock.getCodeType());
	}

	public void onQueryResult(QueryResultPacket response) {

	}

	protected void initView() {
		inflate(this.getContext(), R.layout.trade_hold_tabpage, this);
	}

	protected void requestAccountInfo() {
		AccountInfo account = AppCore.getInstance().getStockDataManager()
				.getCurrentAccount();
		// The second value sent is null and the third is the current account's id; the reply
		// arrives through handler.
		TradeRequests.sendTwoStringRequest(handler, null, account.getAccountId());
	}

	/**
	 * Queries by the stock code of holdData's current row, so the cursor must already be moved, as
	 * onMenuSelected does.
	 */
	public void refreshHold() {
		if (3 == this.requestType) {
			((AbstractTradeActivity) context).showProgressDialog();
		}
		TradeRequests.sendLimitedQuery(this.handler, 0, holdData.getString("stock_code"));
	}

	@Override
	protected void onRelease() {
		super.onRelease();

		// Removing every callback and message keeps replies still in flight from reaching a
		// released page.
		this.handler.removeCallbacksAndMessages(null);

		this.pendingRequestIds.clear();
	}

	/**
	 * initView must inflate the layout before any findViewById. The money flipper is optional and
	 * gets its adapter only when the layout has one.
	 */
	@Override
	public void initPage() {

		tradeQuery = TradeFactory.createQueryPage("");
		initView();

		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);

		moneyFlipper = (PointFlipper) findViewById(R.id.trade_hold_money);
		if (moneyFlipper != null) {
			moneyFlipper.setTextColor(getResources().getColor(
					R.color.colorfull_bg_textcolor));
			moneyAdapter = new HoldMoneyAdapter(getContext());
			moneyFlipper.setAdapter(moneyAdapter);
		}

		listAdapter = new TitleListAdapter(getContext());
		titleListView.setAdapter(listAdapter);
		titleListView.setActionListener(itemClickListener);
		listener = TradeCallbacks.listener;
	}
}
