/*
 * Shows one stock's detail screen: a head view, a detail view, a bottom menu and a tabbed lower
 * panel whose tabs depend on the stock's market type. initLayout builds the views on create and on
 * a new intent, and setupTabs picks and opens a tab. onResume sends the quote-field, stock-info
 * and optional key-stats requests, all answered through the shared handler, and registers for
 * push. Pushes for the current stock update its price and views. Two timers share the time state:
 * minuteTimer keeps the time text on minute boundaries, and refreshTimer repeats the rank-list
 * request for index and plate stocks. onPause cancels both and records through refreshPending
 * whether onResume must restart the rank refresh.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.quote.KeyStatsRequest;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.sdk.comm.packet.base.quote.PriceRequest;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.QuoteRequest;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.sdk.comm.packet.base.trade.TradeAccountCache;
import com.wellebex.sdk.comm.packet.data.quote.TimeSeries;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.sdk.comm.packet.factory.PacketFactory;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.model.quote.QuoteResult;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.EgosJsInterface;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.BottomMenuView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.fundflow.FundFlowCircularView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.application.widget.TabAdapterCallback;
import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.navigation.AppLog;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.UrlBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;

public class StockDetailActivity extends AbstractStockActivity implements
		ListProvider {
	/**
	 * Looked up by the current stock's code. For index and plate stocks, a missing entry hides the
	 * tab panel, and a found value becomes marketIndex for the rank-list request.
	 */
	Map<String, Integer> typeByCodeMap = new MarketCodeMap(this);
	/**
	 * Tab numbers, counted from 1 in fundTabNames order. They are passed to selectTabByNumber,
	 * hideTabs and showTabContent, and they choose the function id in loadTabData and the URL
	 * template in getNewsUrl.
	 */
	private final int TYPE_FUND_FLOW = 1;
	private final int TYPE_NEWS = 2;
	private final int TYPE_NOTICE = 3;
	private final int TYPE_REPORT = 4;
	private final int TYPE_F10 = 5;
	/**
	 * Receives the replies to every request this activity sends; onPause drops its queued
	 * messages.
	 */
	public Handler handler = new NetworkHandler(this);
	/**
	 * Repeats the rank-list request. It is null while no refresh runs, and each restart cancels
	 * the old timer first, so at most one runs.
	 */
	private Timer refreshTimer;
	private Timer minuteTimer;
	private Date lastUpdateDate;
	/**
	 * Delay to the next minute boundary. For a change at 10:15:42 it is 18, and after the first
	 * tick it is 60.
	 */
	private int secondsToNextMinute;
	boolean firstLoad = true;
	/**
	 * Set only when onPause stopped a running refreshTimer, so onResume restarts the rank refresh
	 * only in that case.
	 */
	private boolean refreshPending;
	/**
	 * True while tabView shows changeTabNames at the tall 578dp height used for index and plate
	 * stocks.
	 */
	private boolean usingAltTabs = false;

	MyTabView tabView;
	ColligateHeadView headView;
	BottomMenuView bottomMenu;
	StockDetailView detailView;
	/** The view that takes a stock's market snapshot (1039) again for stocks: the detail view. */
	StockDetailView extraInfoView;
	FundFlowCircularView fundFlowView;

	KeyStatsRequest keyStatsRequest;
	PriceRequest priceRequest;
	ResultSet stockSnapshot = null;
	/**
	 * Status text from refreshPriceRange, or 休市 from updateTradeDayStatus.
	 */
	String statusString;
	String bondPledgeRepoFlag;
	String tradeTimeText;
	String timeString;
	String priceText;
	String volumeText;
	long refreshTimestamp;
	/**
	 * Set true on resume, pause, stock switch and a requesting updateStock.
	 */
	boolean needsRefresh;
	/** The trading periods (2066) and the day's trend (2068) of the stock shown, for the head's period header. */
	TimeSeries timeSeries;
	TrendSeries trendSeries;
	/** The first period's start and end (HHmmss), the end also in seconds of the day. */
	String startTime;
	String endTime;
	long endSeconds;
	/** The 306 reply's "istrade_day" for the stock's market, "" for another market. */
	String tradeDayFlag;
	/** Set by the first 1039 reply; later ones also ask for the ticks. */
	boolean snapshotLoaded;

	/**
	 * The order matches TYPE_FUND_FLOW through TYPE_F10. changeTabNames replaces these for index
	 * and plate stocks.
	 */
	private String[] fundTabNames = { "资金", "新闻", "公告", "研报", "F10" };
	private String[] changeTabNames = { "涨幅", "跌幅", "成交额", "换手率", "量比" };
	ListView listView = null;
	BaseAdapter listAdapter = null;
	View listContainer = null;
	/**
	 * Ticket returned by the latest requestRankList call. requestFunctionId and requestFlag are
	 * set per tab in loadTabData.
	 */
	int requestId = 0;
	int requestFunctionId = 10057;
	int marketIndex = 0;
	byte requestFlag = 0;

	/**
	 * A new web view replaces this one each time a tab other than fund flow is shown.
	 */
	private WinnerWebView newsWebView;

	/**
	 * Refreshes the status first, then formats lastUpdateDate as MM-dd HH:mm in GMT+8 whatever the
	 * device zone. For example, 10:16 Beijing time on March 5 gives 03-05 10:16. The view update
	 * goes through runOnUiThread, so this method can be called from any thread.
	 */
	private void refreshTimeText() {
		refreshPriceRange();
		DateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		timeString = formatter.format(lastUpdateDate);
		runOnUiThread(new TimeTextUpdater(this));
	}

	/**
	 * The status comes from lastUpdateDate, the stock's trade sessions and tradeTimeText, and the
	 * view is touched only while timeText is visible.
	 */
	final void refreshPriceRange() {
		statusString = StringUtils.getTradeStatusText(lastUpdateDate, currentStock,
				currentStock.getTradeSessions(), tradeTimeText);
		if (timeText.getVisibility() == View.VISIBLE)
			runOnUiThread(new PriceRangeUpdater(this));
	}

	/**
	 * Built lazily. loadTabData builds it when listContainer is still null, and initLayout builds
	 * it for index and plate stocks that have a map entry.
	 */
	private void initListView() {
		listContainer = View.inflate(this, R.layout.general_listview, null);
		listView = (ListView) listContainer.findViewById(R.id.lv_general);
		listAdapter = new RankListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	/**
	 * The first matching branch wins. For example, an HK stock hides fund flow and opens news, a
	 * mixed fund keeps only fund flow, and a fund opens its notices. showAllTabs runs first so
	 * that tabs hidden for the previous stock come back.
	 */
	private void setupTabs() {
		tabView.setVisibility(View.VISIBLE);
		tabView.showAllTabs();
		if (StringUtils.isNoTabStock(currentStock.getStockItem())
				|| StringUtils.isFundType(currentStock.getMarketType())) {
			tabView.setVisibility(View.GONE);
		} else if (StringUtils.isPlateType(currentStock.getMarketType())
				|| StringUtils.isIndexType(currentStock.getMarketType())) {
			Integer type = typeByCodeMap.get(currentStock.getCode());
			if (type == null) {
				// 隐藏tab
				tabView.setVisibility(View.GONE);
			} else {
				// Re-selects the current tab number so the panel content follows the new stock.
				tabView.selectTabByNumber(tabView.getSelectedIndex());
				showTabContent(tabView.getSelectedIndex());
			}

		} else if (StringUtils.isHkType(currentStock.getMarketType())) {
			// 港股，展示新闻
			tabView.hideTabs(new int[] { TYPE_FUND_FLOW });
			tabView.selectTabByNumber(TYPE_NEWS);
			showTabContent(TYPE_NEWS);
		} else if (StringUtils.isMixedFund(currentStock.getStockItem())) {
			tabView.hideTabs(new int[] { TYPE_NEWS, TYPE_NOTICE, TYPE_REPORT,
					TYPE_F10 });
			fundFlowView.setTag(currentStock);
			fundFlowView.refresh();
			// fundFlowView gets the stock and is refreshed before its tab is shown, so it never
			// displays the previous stock.
			tabView.selectTabByNumber(TYPE_FUND_FLOW);
			showTabContent(TYPE_FUND_FLOW);
		} else if (StringUtils.isFund(currentStock.getStockItem())) {

			tabView.hideTabs(new int[] { TYPE_FUND_FLOW, TYPE_NEWS, TYPE_REPORT });
			fundFlowView.setTag(currentStock);
			fundFlowView.refresh();

			tabView.selectTabByNumber(TYPE_NOTICE);
			showTabContent(TYPE_NOTICE);
		} else if (StringUtils.isUsType(currentStock.getMarketType())) {
			tabView.setVisibility(View.GONE);
		} else {
			fundFlowView.setTag(currentStock);
			fundFlowView.refresh();
			tabView.selectTabByNumber(tabView.getSelectedIndex());
			showTabContent(tabView.getSelectedIndex());
		}

	}

	private void requestStockInfo() {
		QuoteRequest stockInfoRequest = new QuoteRequest();
		stockInfoRequest.setStockItem(currentStock.getStockItem());
		NetworkSender.sendQuoteRequest(stockInfoRequest, handler);
	}

	private void requestKeyStats() {
		StockItem item = currentStock.getStockItem();
		KeyStatsRequest keyStats = new KeyStatsRequest();
		keyStats.setStockItem(item);
		Packet request = PacketFactory.create();
		request.addRequest(keyStats);
		NetworkSender.sendPacket(request, handler);
	}

	final void requestPriceInfo() {
		StockItem item = currentStock.getStockItem();
		PriceRequest price = new PriceRequest();
		price.setStockItem(item);
		Packet request = PacketFactory.create();
		request.addRequest(price);
		NetworkSender.sendPacket(request, handler);
	}

	/**
	 * The quote fields come from buildRequestFields. The HK multi-level request is added only when
	 * the config flag is on and the code type is HK.
	 */
	private void requestQuoteData() {
		StockItem item = currentStock.getStockItem();
		TradeRequests.requestQuoteFields(item, buildRequestFields(item),
				null, handler, false);
		boolean isSupportMultiHKQuote = AppCore.getInstance().getConfig()
				.getBoolean("is_support_hk_multi_level");
		if (StringUtils.isHkStockType(currentStock.getStockItem().getCodeType())
				&& isSupportMultiHKQuote) {
			requestHkLevel();
		}
	}

	/**
	 * Shows a full-width popup below the top area. With visibleTop 90 and a screen height of 1920,
	 * the height is 1830, or 1830 − (90 + 60) = 1680 when a bottom bar is present. The popup is
	 * first shown at the top, then moved by update.
	 */
	private void showGuidePopup() {
		View anchor = View.inflate(this, R.layout.stock_detail_guide, null);
		PopupWindow guidePopup = new PopupWindow(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		guidePopup.setBackgroundDrawable(new ColorDrawable());
		guidePopup.setFocusable(true);
		guidePopup.setOutsideTouchable(true);
		anchor.setOnClickListener(new GuideClickListener(this, guidePopup));

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// getSize exists from API 13 on; older versions read the width and height directly.
		if (Build.VERSION.SDK_INT >= 13){
			display.getSize(size);
		} else {
			size.set(display.getWidth(), display.getHeight());
		}
		// 屏幕高度减去顶部区域
		int visibleHeight = size.y - HsMainActivity.visibleTop;
		guidePopup.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
		if (StringUtils.hasBottomBar()){
			int adjustedHeight = visibleHeight - (HsMainActivity.visibleTop + 2 * HsMainActivity.visibleTop / 3);
			guidePopup.update(0, HsMainActivity.visibleTop, size.x, adjustedHeight);
		} else {
			guidePopup.update(0, HsMainActivity.visibleTop, size.x,
					visibleHeight);
		}

	}

	// 港股替换为hk，基金替换为jj，其他替换为空
	private String replaceMarketType(String url) {
		// HK is tested before fund, so an HK fund gets "hk". A URL without the placeholder comes
		// back unchanged.
		if (StringUtils.isHkType(currentStock.getMarketType())) {
			// 港股
			url = url.replace("{marketType}", "hk");
		} else if (StringUtils.isFund(currentStock.getStockItem())) {
			// 基金
			url = url.replace("{marketType}", "jj");
		} else {
			// 其他
			url = url.replace("{marketType}", "");
		}

		return url;
	}

	/**
	 * Builds the ordered field list for the quote request: a shared base set, then codes added by
	 * index, futures, kind, fund and code-type tests. For a non-index futures item of kind 1 that
	 * matches none of the later branches, the list ends 118, 82, 83, 14, 40, 7.
	 */
	private List<Byte> buildRequestFields(StockItem item) {
		List<Byte> fieldList = new ArrayList<Byte>();

		fieldList.add((byte) 2);
		fieldList.add((byte) 3);
		fieldList.add((byte) 4);
		fieldList.add((byte) 5);
		fieldList.add((byte) 8);
		fieldList.add((byte) 41);
		
		fieldList.add((byte) 1);
		fieldList.add((byte) 77);
		fieldList.add((byte) -9);
		
		if (!StringUtils.isIndexType(item.getCodeType())) {
			fieldList.add((byte) 118);
		}
		if (StringUtils.isFuturesType(item.getCodeType())) {
			fieldList.add((byte) 82);
			fieldList.add((byte) 83);
		}

		if (item.getKind() == 2) {
			fieldList.add((byte) 12);
		} else {
			fieldList.add((byte) 14);
		}

		// Stock-market items of kind 3 stop here, before the fund tests, and get no further
		// fields.
		if (item.getMarket() == StringUtils.MARKET_STOCK
				&& item.getKind() == 3) {
			// 此类不追加字段
		} else if (StringUtils.isFundType(item.getCodeType())) {
			fieldList.add((byte) 117);
		} else if (StringUtils.isMixedFundType(item.getCodeType())) {
			byte[] sz = new byte[] { 49, 50, 51, 47, 48, 46, 98, 84, 72, 52,
					53, 62, 63, 78 };
			for (int i = 0; i < sz.length; i++) {
				fieldList.add(sz[i]);
			}

		} else if (item.getCodeType() == 9729) {

			fieldList.add((byte) 6);
			fieldList.add((byte) 8);

			fieldList.add((byte) 120);
			fieldList.add((byte) 40);

			fieldList.add((byte) 31);
			fieldList.add((byte) 41);

			fieldList.add((byte) 17);
			fieldList.add((byte) 121);

			fieldList.add((byte) 44);
			fieldList.add((byte) 42);

			fieldList.add((byte) 18);
		} else {
			fieldList.add((byte) 40);
			fieldList.add((byte) 7);
		}

		// The extra US field is added only when the trade account cache holds at least one
		// account.
		Map<String, AccountRecord> map = TradeAccountCache.getAccounts();
		if (StringUtils.isUsType(item.getCodeType()) && (null != map) && map.size() > 0) {
			fieldList.add((byte) -18);
		}
		return fieldList;
	}

	/**
	 * Resets the per-stock state, then points the three views at the stock. updateTabsForStock
	 * runs before setupTabs so the tab set fits the stock before a tab is selected.
	 * onActivityResult passes false, which updates the views without sending the quote or
	 * stock-info requests.
	 */
	private void updateStock(StockInfo stock, boolean request) {
		lastVolume = 0;
		refreshPending = false;
		currentStock = stock;
		stockSnapshot = null;
		headView.setStock(currentStock);
		detailView.setStock(currentStock, headView);
		bottomMenu.setStock(currentStock);
		// 切换tab
		updateTabsForStock(stock);

		setupTabs();
		if (request) {
			requestQuoteData();
			requestStockInfo();
			needsRefresh = true;
		}

		if (StringUtils.hasCashPanel(currentStock.getStockItem())) {
			requestKeyStats();
		} else {
			headView.cashLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets lastUpdateDate, shows the time, and then restarts minuteTimer so it first fires on the
	 * next whole minute and every 60 s after that. For a change at 10:15:42, the first tick comes
	 * 18 s later at 10:16:00. At second 0, the delay is a full 60 s.
	 */
	void scheduleRefresh(Date changeTime) {
		DateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		lastUpdateDate = changeTime;
		refreshPriceRange();
		timeString = formatter.format(changeTime);
		runOnUiThread(new ScheduleUpdater(this));
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(changeTime);
		secondsToNextMinute = 60;
		secondsToNextMinute = 60 - calendar.get(Calendar.SECOND);
		calendar.add(Calendar.SECOND, secondsToNextMinute);
		// Cancels any earlier minute timer, so two never tick at once.
		if (minuteTimer != null) {
			minuteTimer.cancel();
			minuteTimer.purge();
		}

		minuteTimer = new Timer();
		minuteTimer.schedule(new MinuteRefreshTask(this),
				1000 * secondsToNextMinute, 60000);
	}

	/** 列表刷新请求的字段 */
	byte[] requestFields = new byte[] { 1, 49, 2, 51, 50, 14, 8, 3, 72, 93 };

	/**
	 * Only showTabContent calls this, and only for index and plate stocks. It expects the current
	 * code to be in typeByCodeMap. The tab chooses the function id and flag, and initActivityIds
	 * then sends the rank request at once and restarts its timer.
	 */
	private void loadTabData(int type) {
		if (listContainer == null) {
			initListView();
		}
		Integer index = typeByCodeMap.get(currentStock.getCode());
		marketIndex = index.intValue();
		switch (type) {
		case TYPE_FUND_FLOW: {
			requestFunctionId = 10057;
			requestFlag = 1;
			break;
		}
		case TYPE_NEWS: {
			requestFunctionId = 10057;
			requestFlag = 0;
			break;
		}
		case TYPE_NOTICE: {
			requestFunctionId = 10067;
			requestFlag = 1;
			break;
		}
		case TYPE_REPORT: {
			requestFunctionId = 10122;
			requestFlag = 1;
			break;
		}
		case TYPE_F10: {
			requestFlag = 1;
			requestFunctionId = 10060;
			break;
		}
		default:
			break;
		}

		initActivityIds();
	}

	/**
	 * Builds the views, links the head and detail views, and chooses the tab set. Index and plate
	 * stocks get the tall panel with changeTabNames, and other stocks get fundTabNames.
	 */
	private void initLayout(Intent intent) {
		setContentView(R.layout.quote_stockdetail_activity);

		StockDetailScrollview scrollView = (StockDetailScrollview) findViewById(R.id.Sl_detail);
		bottomMenu = (BottomMenuView) findViewById(R.id.bottomMenuView);
		bottomMenu.setStock(currentStock);

		// 顶部信息
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		headView.setStock(currentStock);
		headView.setActivity(this);

		detailView = (StockDetailView) findViewById(R.id.stock_detail_view);
		extraInfoView = detailView;
		scrollView.setScrollListener(new ScrollChangeListener(this));
		detailView.setStock(currentStock, headView);
		headView.setStockDetailView(detailView);

		// tab
		tabView = (MyTabView) findViewById(R.id.mytabview);

		if (StringUtils.isIndexType(currentStock.getMarketType())
				|| StringUtils.isPlateType(currentStock.getMarketType())) {
			ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
			layoutParams.height = StringUtils.dipToPx(578.0F);
			tabView.setLayoutParams(layoutParams);
			tabView.setTabs(changeTabNames, 16,
					35, TabAdapterCallback.NORMAL, 0);
			usingAltTabs = true;
			Integer type = typeByCodeMap.get(currentStock.getCode());
			if (type != null) {
				initListView();
			}
		} else {
			usingAltTabs = false;
			tabView.setTabs(fundTabNames, 16,
					35, TabAdapterCallback.NORMAL, 0);
		}
		tabView.addDivider();

		// 资金
		View fundFlow = View.inflate(this, R.layout.colligate_fundflow_layout,
				null);
		fundFlowView = (FundFlowCircularView) fundFlow
				.findViewById(R.id.circularview);

		// Index 1 also serves as tab number 1, so setupTabs' default branches open the first tab.
		tabView.setSelectedIndex(1);
		setupTabs();

		tabView.setOnTabChangeListener(new TabSelectListener(this));
	}

	/** The lower panel's tab of the given number was chosen: its content is shown. */
	static void setTitleColor(StockDetailActivity activity, int tabNumber) {
		activity.showTabContent(tabNumber);
	}

	/**
	 * Index and plate stocks load a rank list. Other stocks get the panel height reset to
	 * wrap_content, which undoes the 578dp height. They then see either fundFlowView or a fresh
	 * web view with the "egos" and "interactObj" interfaces. For tab 3, the URL is the built
	 * stock-info URL plus "&scon=notice_stock", with {newstype} set to gonggao and {marketType}
	 * set per market.
	 */
	private void showTabContent(int tabNumber) {
		if (StringUtils.isPlateType(currentStock.getMarketType())
				|| StringUtils.isIndexType(currentStock.getMarketType())) {
			loadTabData(tabNumber);
		} else {
			ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
			if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				tabView.setLayoutParams(layoutParams);
			}
			if (tabNumber == TYPE_FUND_FLOW) {
				tabView.setContentView(fundFlowView);
			} else {
				// 动态添加一个webview组件
				newsWebView = new WinnerWebView(this);
				newsWebView.addJavascriptInterface(new EgosJsInterface(new WebJsCallback(this)), "egos");
				newsWebView.setIsOpenNewPage(true);
				newsWebView.addJavascriptInterface(new JsFunction(this), "interactObj");
				tabView.showLoading();
				tabView.setContentView(newsWebView);
				String url = UrlConstants.stockInfoUrl;
				if (tabNumber == 2) {
					url = getNewsUrl(2) + "&scon=news_stock";
					url = url.replace("{newstype}", "news");
					url = replaceMarketType(url);
				} else if (tabNumber == 3) {
					url = getNewsUrl(3) + "&scon=notice_stock";
					url = url.replace("{newstype}", "gonggao");
					url = replaceMarketType(url);
				} else if (tabNumber == 4) {
					url = getNewsUrl(4) + "&scon=cos_stock";
					url = url.replace("{newstype}", "yanbao");
					url = replaceMarketType(url);
				} else if (tabNumber == 5) {
					// F10 uses its own template and gets only the market type replaced.
					url = getNewsUrl(5);
					url = replaceMarketType(url);
				}

				// 加载URL内容
				newsWebView.loadUrl(url);
			}
		}
	}
	
	/**
	 * Picks the template for the tab and lets UrlBuilder fill it for the current stock. An unknown
	 * tab is logged.
	 */
	private String getNewsUrl(int type) {
		String urlTemplate = null;
		switch (type) {
			case TYPE_FUND_FLOW :
				urlTemplate = UrlConstants.capitalUrl;
				break;
			case TYPE_NEWS :
				urlTemplate = UrlConstants.stockInfoUrl;
				break;
			case TYPE_NOTICE :
				urlTemplate = UrlConstants.stockInfoUrl;
				break;
			case TYPE_REPORT :
				urlTemplate = UrlConstants.stockInfoUrl;
				break;
			case TYPE_F10 :
				urlTemplate = UrlConstants.f10Url;
				break;
			default:
				AppLog.print("wrong entery");
				break;
		}
		
		return UrlBuilder.buildUrl(this, urlTemplate, currentStock);
	}

	/**
	 * The first call moves lastUpdateDate to the boundary computed in scheduleRefresh, for example
	 * 10:15:42 + 18 s = 10:16:00. Each later call adds 60 s.
	 */
	final void advanceTimeByMinute() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(lastUpdateDate);
		cal.add(Calendar.SECOND, secondsToNextMinute);
		lastUpdateDate = cal.getTime();
		secondsToNextMinute = 60;// 之后每次前进一整分钟
		refreshTimeText();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// The flag is written as "false" before the popup opens, so the guide appears at most
		// once.
		boolean isShowGuide = AppCore.getInstance().getConfig().getBoolean("is_show_stock_detail_guide");
		if (isShowGuide){
			AppCore.getInstance().getConfig().putString("is_show_stock_detail_guide", "false");
			showGuidePopup();
		}

	}

	/**
	 * Unlike updateStock, this stops the rank refresh, always sends the quote and stock-info
	 * requests, refreshes the status, and re-selects the detail view's current period tab.
	 */
	private void switchStock(StockInfo stock) {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
		needsRefresh = true;
		lastVolume = 0;
		currentStock = stock;
		stockSnapshot = null;
		headView.setStock(currentStock);
		detailView.setStock(currentStock, headView);
		bottomMenu.setStock(currentStock);
		// 切换tab
		updateTabsForStock(stock);
		setupTabs();
		firstLoad = false;
		requestQuoteData();
		requestStockInfo();
		refreshPriceRange();
		detailView.selectPeriodTab(detailView.getCurrentPeriod(), getResources().getString(detailView.getCurrentPeriod()));

		if (StringUtils.hasCashPanel(currentStock.getStockItem())) {
			requestKeyStats();
		} else {
			headView.cashLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onBackPressed() {
		this.finish();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		initLayout(getIntent());
	}

	public void requestHkLevel() {
		TradeRequests.requestHkMultiLevel(currentStock.getStockItem(), handler);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		timeText.setVisibility(View.VISIBLE);
		firstLoad = true;
		refreshPending = false;
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
		}
		initLayout(intent);
		if (headView != null) {
			headView.reset();
		}
	}

	@Override
	protected void onPause() {
		PushManager.unregister(this);
		handler.removeCallbacksAndMessages(null);
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
			refreshTimer = null;
			refreshPending = true;
		}

		if (minuteTimer != null) {
			minuteTimer.cancel();
			minuteTimer.purge();
			minuteTimer = null;
		}

		needsRefresh = true;
		firstLoad = false;
		super.onPause();
	}

	/**
	 * 页面恢复时重新请求数据，若暂停时停止了自动刷新则重新启动自动刷新
	 */
	@Override
	protected void onResume() {
		super.onResume();
		needsRefresh = true;

		// Reread on every resume so that config changes take effect.
		bondPledgeRepoFlag = AppCore.getInstance().getConfig().getString("is_show_bond_pledge_repo");
		requestQuoteData();

		// Restarts the rank refresh only if onPause stopped one, using the tab settings from the
		// last loadTabData.
		if (refreshPending) {
			refreshPending = false;
			initActivityIds();
		}
		requestStockInfo();
		if (StringUtils.hasCashPanel(currentStock.getStockItem())) {
			requestKeyStats();
		} else {
			// No extended series (1794) comes: the intraday chart asks its own, as its 分时 tab does.
			detailView.cancelRequest();
		}

		PushManager.register(this);
	}

	/**
	 * 启动自动定时刷新线程
	 */
	public void initActivityIds() {
		// The rank request is sent at once. RefreshTimerTask then runs every refresh_time
		// milliseconds, with the same value as first delay, so 5000 means first at 5 s and then
		// every 5 s.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer.purge();
		}
		refreshTimer = new Timer();
		long refreshTime = AppCore.getInstance().getConfig().getLong("refresh_time");
		requestId = TradeRequests.requestRankList(marketIndex, (short) 0, (short) 10,
				requestFunctionId, requestFlag, requestFields, null, handler);
		refreshTimer.schedule(new RefreshTimerTask(this), refreshTime,
				refreshTime);

	}

	/** No trend came for the stock (2068 with no rows): the head's period header is hidden. */
	void handleEmptyTrend() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				headView.cashLayout.setVisibility(View.GONE);
			}
		});
	}

	/** A market that does not trade today ("istrade_day" 0) shows 休市 as its status. */
	void updateTradeDayStatus() {
		// A null or any other flag leaves the status unchanged.
		if ("0".equals(tradeDayFlag)) {
			statusString = "休市";
			runOnUiThread(new PriceRangeUpdater(this));
		}
	}

	public void setTitleBackgroundColor(int resId) {
		titleWidget.setBackgroundColor(resId);
	}

	@Override
	public void onPushReceived(PushMessage msg) {

		if (msg.getFunctionId() == 205) {
			detailView.onDealUpdate(msg);
		} else if (msg.containsStock(currentStock.getStockItem())) {
			// 检查是否存在股票更新的信息
			QuoteResult v1cmp = msg.getQuote(currentStock.getStockItem());
			StockEntry e = NumberFormats.getInstance().getStockEntry(
					currentStock.getStockItem().getCodeType());
			// The raw price is divided by the code type's price unit, or by 1000 if no entry
			// exists. For example, 12345 gives 12.345.
			float scale = e != null ? e.priceUnit : 1000.0F;
			currentStock.setNewPrice(v1cmp.getQuoteData().getNewPrice() / scale);
			currentStock.setPriceInfo(null);
			if (headView != null && headView.isPushEnabled()) {
				headView.dispatchUpdate(msg);
			}
			detailView.onPriceUpdate((QuoteSnapshot) msg);
			detailView.onTickUpdate(msg);
			long volume = v1cmp.getQuoteData().getTotalVolume();
			// Fund flow is refreshed only while it is shown and the total volume has risen.
			// lastVolume restarts at 0 on each stock change, so the first push refreshes it.
			if (tabView.getContentView() == fundFlowView) {
				if (lastVolume < volume) {
					lastVolume = volume;
					fundFlowView.refresh();
				}
			}

		}
	}

	@Override
	protected void showStock(StockInfo stock) {
		switchStock(stock);
	}

	@Override
	protected void refreshStock(StockInfo stock) {
		switchStock(stock);
	}

	@Override
	protected boolean canSwitchStock() {
		return false;
	}

	/**
	 * Highest total volume pushed for the current stock.
	 */
	long lastVolume = 0;

	/**
	 * Tests currentStock's market type but stock's code. Callers assign currentStock = stock
	 * first, so both describe one stock. The tab names and height change only when the mode flips,
	 * and an index or plate code missing from the map keeps the normal tabs.
	 */
	public void updateTabsForStock(StockInfo stock) {
		if (StringUtils.isIndexType(currentStock.getMarketType())
				|| StringUtils.isPlateType(currentStock.getMarketType())) {
			if (!usingAltTabs) {
				Integer type = typeByCodeMap.get(stock.getCode());
				if (type != null) {
					usingAltTabs = true;
					ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
					layoutParams.height = StringUtils.dipToPx(578.0F);
					tabView.setLayoutParams(layoutParams);
					tabView.updateTabs(changeTabNames);
				}
			}
		} else {
			if (usingAltTabs) {
				usingAltTabs = false;
				ViewGroup.LayoutParams layoutParams = tabView.getLayoutParams();
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				tabView.setLayoutParams(layoutParams);
				tabView.updateTabs(fundTabNames);
			}
		}
	}

	@Override
	public List<StockItem> getPushStockList() {
		List<StockItem> list = new ArrayList<StockItem>();
		list.add(currentStock.getStockItem());
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0) {
			firstLoad = false;
			if (data != null) {
				StockInfo stock = (StockInfo) data
						.getSerializableExtra("stock_key");
				if (null != stock) {
					if (!currentStock.equals(stock)) {
						updateStock(stock, false);
					}
				}
			}
			detailView.selectTabIndex(resultCode);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
