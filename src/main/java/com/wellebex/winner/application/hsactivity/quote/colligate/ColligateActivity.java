/*
 * Shows a combined quote screen for one security, choosing among four layouts by code type: index,
 * future, option or plain stock. Each layout fills the head, time-share chart and detail views,
 * and the stock and option layouts add a two-page tab switcher. onWellebexCreate and onNewIntent
 * build the layout through handleIntent. onResume rebuilds the request fields, sends or schedules
 * the quote request and subscribes to push; onPause unsubscribes. Push messages for the current
 * stock update its price, the chart, the detail view and the current page, all sharing
 * currentStock.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.NumberFormats;
import com.wellebex.quote.snapshot.PushMessage;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.protocol.body.packet.snapshot.entry.market.StockEntry;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.push.ListProvider;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * getStocks satisfies ListProvider with just the current stock, and the activity passes itself to
 * PushManager when subscribing, resubscribing and unsubscribing.
 */
public class ColligateActivity extends AbstractStockActivity implements View.OnClickListener, ListProvider
{

	
	/**
	 * handleIntent sets these three flags, and at most one is true; all false selects the plain
	 * stock layout.
	 */
	private boolean isIndex;
	private boolean isFuture;
	/** 是否为期权的标记 */
	private boolean isOption;
	/** 四合一的头部界面 */
	ColligateHeadView headView;
	/** 四合一界面的分时图部分 */
	ColligateFenshiView fenshiView;
	/** 四合一界面的跳动部分 */
	ColligateDetailListener detailView;
	/** 四合一界面的多窗口切换部分 */
	ViewAnimator viewAnimator;
	/** 盘口 */
	FivePriceInfoView fivePriceView;
	/** 成交明细 */
	ChengjiaomingxiView transactionView;
	/** 多窗口的页面 */
	private ArrayList<View> pages;
	/** 个股资料的"更多"按钮 */
	private TextView moreTextView;
	/** 当前页面，可以是盘口也可以是期权的实时页面 */
	ColligateDetailListener pageView;
	boolean autoRefresh = true;
	/**
	 * Rebuilt on every onResume by initHeadView, filled by headView, then passed unchanged to
	 * sendQuoteRequest.
	 */
	private List<Byte> entrustTypes;
	/** 个股资料部分 */
	private ColligateStockInformationView stockInfoView;
	private View.OnClickListener fenshiClickListener = new FenshiClickListener(this);
	public Handler handler = new ColligateHandler(this);
	private PriceInfoListener priceListener = new ColligatePriceListener(this);


	/**
	 * While true, requestQuote only posts a DelayedQuoteTask 200 ms later instead of requesting at
	 * once.
	 */
	boolean delayFirstRequest = true;
	

	

	/** 期权的布局 */
	private void setupOptionLayout()
	{
		// The content view must be set before setupRealtimeTabs, because that method looks up
		// vPager and button_tab inside it.
		setContentView(R.layout.quote_colligate_option_activity);
		setupRealtimeTabs();
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
		detailView = (ColligateDetailListener) findViewById(R.id.quote_colligate_detail_view);
	}

	private void setupPriceTabs()
	{
		viewAnimator = (ViewAnimator) findViewById(R.id.vPager);
		// In the stock layout page 0 is the five-price view, and it also serves as pageView for
		// push updates.
		pageView = new FivePriceInfoView(this);
		((FivePriceInfoView) pageView).setPriceListener(new FivePriceClickListener(this));
		((View) pageView).setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		transactionView = new ChengjiaomingxiView(this);
		transactionView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		transactionView.setMode((byte)3);
		// Id 0 makes onClick open the tick detail screen for this page.
		transactionView.setId(0);
		transactionView.setOnClickListener(this);
		pages = new ArrayList<View>();
		pages.add((View) pageView);
		pages.add(transactionView);
		viewAnimator.addView((View) pageView);
		viewAnimator.addView(transactionView);
		// Page 0 is shown first to match the first tab added below.
		viewAnimator.setDisplayedChild(0);
		HsTabView4NinePatch buttonTab = (HsTabView4NinePatch) findViewById(R.id.button_tab);
		buttonTab.addTab("盘口", 14f, getResources().getColor(R.color.colligate_little_dim));
		buttonTab.addTab("明细", 14f, getResources().getColor(R.color.colligate_little_dim));
		buttonTab.setTabBackgrounds(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
		buttonTab.setSelectedBackgrounds(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
		buttonTab.setOnTabChangeListener(new StockTabListener(this));
		buttonTab.applyTabs();
	}

	/** 期权行情的Tab按钮 */
	private void setupRealtimeTabs()
	{
		viewAnimator = (ViewAnimator) findViewById(R.id.vPager);
		// In the option layout the realtime view is page 0 and pageView, while the five-price view
		// becomes page 1.
		pageView = new ColligateOptionDetailRightView(this);
		((View) pageView).setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		fivePriceView = new FivePriceInfoView(this);
		fivePriceView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// This also carries id 0, so in the option layout a click on the five-price page opens
		// tick detail too.
		fivePriceView.setId(0);
		fivePriceView.setPriceListener(new OptionPriceListener(this));
		fivePriceView.setOnClickListener(this);
		pages = new ArrayList<View>();
		pages.add((View) pageView);
		pages.add(fivePriceView);
		viewAnimator.addView((View) pageView);
		viewAnimator.addView(fivePriceView);
		viewAnimator.setDisplayedChild(0);
		HsTabView4NinePatch buttonTab = (HsTabView4NinePatch) findViewById(R.id.button_tab);
		buttonTab.addTab("实时", 14f, getResources().getColor(R.color.colligate_little_dim));
		buttonTab.addTab("盘口", 14f, getResources().getColor(R.color.colligate_little_dim));
		buttonTab.setTabBackgrounds(R.drawable.pan_kou_selector, 0, R.drawable.ming_xi_selector);
		buttonTab.setSelectedBackgrounds(R.drawable.s_pankoumingxi_selectedl_bgd, 0, R.drawable.s_pankoumingxi_selectedr_bgd);
		buttonTab.setOnTabChangeListener(new OptionTabListener(this));
		buttonTab.applyTabs();
	}

	private void initHeadView()
	{
		// A fresh list on each resume keeps fields from piling up across resumes; with no headView
		// the list stays empty.
		entrustTypes = new ArrayList<Byte>();
		if (headView != null)
			headView.addRequestFields(currentStock, entrustTypes);
	}

	final void updateStockInfo()
	{
		// Only plain stocks load company information; the other layouts have no stockInfoView.
		if (stockInfoView != null && !isFuture && !isIndex && !isOption)
			stockInfoView.loadPage(currentStock.getStockItem(), (short) 10);
	}

	final void requestQuote()
	{
		if (delayFirstRequest)
			handler.postDelayed(new DelayedQuoteTask(this), 200);
		else
		{
			// needInitData makes the information page load once per stock; onNewIntent sets it
			// back to true.
			showProgressDialog();
			sendQuoteRequest();
			if (needInitData)
			{
				updateStockInfo();
				needInitData = false;
			}
		}
	}

	final void sendQuoteRequest()
	{
		// The response arrives through handler, which holds this activity.
		TradeRequests.sendFundOrderByteRequest(currentStock.getStockItem(), entrustTypes, null, handler);
	}

	final void requestDetailData()
	{
		showProgressDialog();
		StockItem stockItem = currentStock.getStockItem();
		// The view's interval of 15 matches the 15 passed with the request, so the view and the
		// data use the same step.
		transactionView.setInterval(15);
		TradeRequests.sendFundIndexRequest(stockItem, handler, 15);
	}

	private void bindPriceListener()
	{
		// Only the stock layout has a five-price pageView. This runs after setupPriceTabs, so
		// priceListener is set after FivePriceClickListener.
		if (pageView instanceof FivePriceInfoView)
			((FivePriceInfoView) pageView).setPriceListener(priceListener);
	}

	private void bindFenshiClick()
	{
		fenshiView.setOnClickListener(fenshiClickListener);
	}

	/** 股票对应的布局 */
	private void initActivityIds()
	{
		setContentView(R.layout.quote_colligate_stock_activity);
		setupPriceTabs();
		moreTextView = (TextView) findViewById(R.id.TV_stock_information_more);
		moreTextView.setOnClickListener(this);
		stockInfoView = (ColligateStockInformationView) findViewById(R.id.quote_colligate_stock_information_view);
		stockInfoView.setInfoType((byte) 0);
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
		detailView = (ColligateDetailListener) findViewById(R.id.quote_colligate_detail_view);
		// Only this layout gives detailView the stock during setup; the other layouts pass it only
		// through onPushData.
		detailView.setStock(currentStock);
		bindPriceListener();
	}

	void applyStockQuote(RealtimeSeries realtimeSeries)
	{
		// Missing series or data leaves the chart and price untouched.
		if (realtimeSeries == null || realtimeSeries.getData() == null)
			return;
		else
		{
			realtimeSeries.setStockItem(currentStock.getStockItem());
			fenshiView.setStock(currentStock);
			fenshiView.updateData(realtimeSeries, currentStock.getStockItem());
			currentStock.setNewPrice(realtimeSeries.getLastPrice());
			// Example: last 10.5 and previous close 10 give a change of 0.5, and 0.5 * 100 / 10 =
			// 5 is formatted and followed by "%".
			double change = realtimeSeries.getLastPrice() - currentStock.getPreClosePrice();
			currentStock.setChangePercent(StringUtils.getPercentFormat().format(change * 100 / currentStock.getPreClosePrice()) + "%");
			fenshiView.postInvalidate();
		}
	}

	void applyIndexQuote(ExtendedSeries extendedSeries)
	{
		if (extendedSeries == null || extendedSeries.getData() == null)
			return;
		fenshiView.setStock(currentStock);
		fenshiView.updateData(extendedSeries, currentStock.getStockItem());
		currentStock.setNewPrice(extendedSeries.getLastPrice());
		// Unlike the stock path, the index path computes no percentage here and clears any earlier
		// value.
		currentStock.setChangePercent(null);
		fenshiView.postInvalidate();
	}

	private void handleIntent(Intent intent)
	{
		// Without a stock no layout is set, and the views stay as they were.
		if (currentStock == null)
			return;
		isFuture = false;
		isIndex = false;
		isOption = false;
		// Index is tested first, so a code type that also matches future or option is treated as
		// an index.
		if(StringUtils.isIndex(currentStock.getCodeType()) || StringUtils.isSpecialIndex(currentStock.getCodeType()))
		{
			isIndex = true;
		}
		else if (StringUtils.isFuture(currentStock.getCodeType()))
		{
			isFuture = true;
		}
		else if (StringUtils.isOption(currentStock.getCodeType()))
		{
			isOption = true;
		}
		if (isFuture)
		{
			setupFutureLayout();
		}
		else if (isIndex)
		{
			setupIndexLayout();
		}
		else if (isOption)
		{
			setupOptionLayout();
		}
		else
		{
			initActivityIds();
		}
		// Every layout fills headView and fenshiView, so these calls need no null checks.
		headView.setStock(currentStock);
		bindFenshiClick();
		onLayoutInitialized();
	}

	/** 新建指数对应的布局 */
	private void setupIndexLayout()
	{
		setContentView(R.layout.quote_colligate_index_activity);
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
		detailView = (ColligateDetailListener) findViewById(R.id.quote_colligate_detail_view);
	}

	/** 期货对应的布局 */
	private void setupFutureLayout()
	{
		setContentView(R.layout.quote_colligate_future_activity);
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		fenshiView = (ColligateFenshiView) findViewById(R.id.quote_colligate_fenshi_view);
		detailView = (ColligateDetailListener) findViewById(R.id.quote_colligate_detail_view);
	}

	@Override
	public void onPushMessage(PushMessage pushMessage)
	{
		// Messages that do not include the current stock are ignored.
		if (pushMessage.containsStock(currentStock.getStockItem()))
		{
			QuoteSnapshot quoteSnapshot = pushMessage.getSnapshot(currentStock.getStockItem());
			StockEntry stockEntry = NumberFormats.getInstance().getStockEntry(currentStock.getStockItem().getCode());
			// Raw prices are integers scaled by the entry's priceUnit, with 1000 used when no
			// entry exists; for example, raw 10500 / 1000 gives 10.5.
			float unit = stockEntry != null ? stockEntry.priceUnit : 1000f;
			currentStock.setNewPrice(quoteSnapshot.getPriceInfo().getNewPrice() / unit);
			// The percentage is cleared rather than recomputed from the pushed price.
			currentStock.setChangePercent(null);
			fenshiView.setStock(currentStock);
			fenshiView.updateData(pushMessage, currentStock.getStockItem());
			detailView.onPushData(currentStock, pushMessage);
			// Index and future layouts never set pageView, so it can be null there.
			if (pageView != null)
				pageView.onPushData(currentStock,pushMessage);
		}
	}

	@Override
	protected void showStock(StockInfo stockInfo)
	{
		// Switching stocks opens a fresh detail screen through the navigator instead of updating
		// this one in place.
		ActivityNavigator.openStockDetail(this, stockInfo);
	}

	@Override
	protected void refreshStock(StockInfo currentStock2)
	{
		// Refreshing also goes through the navigator, which delivers the stock again.
		ActivityNavigator.openStockDetail(this, currentStock2);
	}

	@Override
	protected boolean canSwitchStock()
	{
		return true;
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return "综合屏";
	}

	@Override
	public List<StockItem> getStocks()
	{
		ArrayList<StockItem> stockItems = new ArrayList<StockItem>();
		// A one-element list, so push updates cover only the stock shown.
		stockItems.add(currentStock.getStockItem());
		return stockItems;
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		// Id 0 belongs to the second tab page in either layout.
		if (id == R.id.TV_stock_information_more)
			ActivityNavigator.openInformationMore(this, currentStock);
		else if (id == 0)
			ActivityNavigator.openTickDetail(this, currentStock);
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// handleIntent calls setContentView again, so the views are replaced before being reset
		// below.
		handleIntent(intent);
		//--标记是否需要重新加载个股资料
		needInitData = true;
		if (headView != null)
		{
			headView.reset();
		}
		if (detailView != null)
		{
			detailView.reset();
		}
		if (pageView != null)
		{
			pageView.reset();
		}
		// Resubscribing makes the push subscription follow the new stock from getStocks.
		PushManager.resubscribe(this);
	}
	
	boolean needInitData = true;

	@Override
	protected void onPause()
	{
		// Unsubscribes first so no push data reaches the views while the screen is paused.
		PushManager.unsubscribe(this);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Fields must be collected before the request that carries them is sent, and the
		// subscription starts after the quote request.
		initHeadView();
		requestQuote();
		PushManager.subscribe(this);
	}


}
