/*
 * Watch-list screen that shows the user's stocks on a pull-to-refresh web page. The stock set is
 * the union of the current MyStockView's second-page stocks and the stored preference list.
 * buildStockUrl turns the set into a comma-separated list of codes and fills it into the quote URL
 * template, together with the app type, the device id and the "my_stock_pid" extra. When the set
 * is empty, the web view is hidden and an empty view is shown; tapping it opens a soft keyboard,
 * and loadStockPage later switches back to the web view. Back navigation steps through web history
 * and restores titles from titleMap before finishing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import com.wellebex.winner.application.items.MySoftKeyBoard;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.wellebex.sdk.model.StockItem;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.cache.url.UrlConstants;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.UrlBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MyStockWebViewActivity extends AbstractActivity implements
		OnRefreshListener<WebView> {

	private WebView webView;
	private PullToRefreshWebView refreshView;
	private LinearLayout emptyView;
	private String pid;
	String title;
	/**
	 * Read on back navigation to restore the previous title; it exists only when the title bar is
	 * shown.
	 */
	Map<String, String> titleMap;
	/**
	 * Taken from the "no_title" extra. When true, no title bar or titleMap is set up, and back
	 * navigation does not restore titles.
	 */
	Boolean noTitle;
	/** Built on the first tap on the empty page, to type a stock to add. */
	MySoftKeyBoard softKeyBoard;

	protected View.OnClickListener clickListener = new LeftBackClickListener(this);
	WebChromeClient chromeClient = new TitleWebChromeClient(this);

	private String buildStockUrl() {
		String stockUrl = null;
		BaseView view = ViewNavigator.getInstance().getCurrentView();
		List<StockItem> viewStocks = null;
		if (view instanceof MyStockView) {
			viewStocks = ((MyStockView) view).getSecondPageStocks();
		}
		List<StockItem> otherStocks = AppCore.getInstance().getPreferences()
				.getStockList();
		// The HashSet drops stocks that are equal under StockItem's equals and hashCode, so each
		// code appears once, in hash order rather than list order.
		Set<StockItem> stocks = new HashSet<StockItem>();
		if (viewStocks != null) {
			stocks.addAll(viewStocks);
		}
		if (otherStocks != null) {
			stocks.addAll(otherStocks);
		}
		// An empty set leaves stockUrl null, which the callers treat as the empty state.
		if (stocks.size()!=0) {
			String url = UrlConstants.mystockUrl;

			String temp = AppCore.getInstance().getQuoteItemsExt().getUrl(url);
			StringBuilder sb = new StringBuilder();
			for (Iterator<StockItem> iter = stocks.iterator(); iter.hasNext();) {
				StockItem si = iter.next();
				
				// A comma goes between codes but not after the last one: codes A, B and C give
				// "A,B,C".
				if (iter.hasNext())
					sb.append(si.getFullCode()+",");
				else 
					sb.append(si.getFullCode());
			}
			// Fills the template placeholders. pid must not be null here, because String.replace
			// throws on a null replacement.
			stockUrl = temp.replace("{jy:full_stock_code}", String.valueOf(sb)).replace("{app_type}", "android").replace("{openid}", DeviceUuidHelper.getInstance(this).getUuid()).replace("{pid}", pid);

		}
		return stockUrl;
	}

	private String prepareStockUrl() {
		String stockUrl = buildStockUrl();
		// No stocks: hide the web view, show the empty view, and let a tap on it open the soft
		// keyboard through SoftKeyBoardClickListener.
		if (StringUtils.isEmpty(stockUrl)) {
			refreshView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setOnClickListener(new SoftKeyBoardClickListener(this));
			stockUrl =null;

		}

		return stockUrl;
	}
	public void loadStockPage(){
		// The stock list only decides whether to leave the empty state. The page loaded is the
		// mystock URL built by UrlBuilder with pid filled in, not the list of codes.
		String stockUrl = buildStockUrl();
		if (!StringUtils.isEmpty(stockUrl)) 
		{
			refreshView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			String url = UrlConstants.mystockUrl;
			url = UrlBuilder.buildUrl(this, url, null);
			url = url.replace("{pid}", pid);

			if (url != null) {
				webView.loadUrl(url);
			}
		}
	}
	@Override
	protected boolean initTitleBar() {
		// With no_title set, the base title bar is skipped and false is returned.
		if (!noTitle) {
			super.initTitleBar();
			titleMap = new HashMap<String, String>();
		}
		return !noTitle;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return title != null ? title : "";
	}
	@Override
	public void handleLeftHomeButton() {
		// The current URL is read before goBack, so its entry in titleMap gives the title to show
		// after going back.
		if (webView.canGoBack()) {
			String currentUrl = webView.getUrl();
			webView.goBack();
			if(!noTitle){
				String backTitle = titleMap.get(currentUrl);
				if (backTitle != null) {
					titleText.setText(backTitle);
					title = backTitle;
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.mystock_webview_layout);
		refreshView = (PullToRefreshWebView) findViewById(R.id.wv_mystock);
		emptyView = (LinearLayout) findViewById(R.id.ll_empty);
		refreshView.setOnRefreshListener(this);
		webView = refreshView.getRefreshableView();
		WebSettings webSetting = webView.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setDomStorageEnabled(true);
		webView.setWebViewClient(new StockWebViewClient(this));
		webView.setWebChromeClient(chromeClient);
		Intent intent = getIntent();
		pid = intent.getStringExtra("my_stock_pid");
		noTitle = intent.getBooleanExtra("no_title", false);
		if(!noTitle){
			title = intent.getStringExtra("title_name");
		}
		// prepareStockUrl also switches to the empty state when needed; a null URL skips both the
		// progress dialog and the load.
		String url = prepareStockUrl();
		if (url != null) {
			showProgressDialog();
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes through handleLeftHomeButton, so it behaves like the title-bar button,
		// and the event is consumed.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& keyCode == KeyEvent.KEYCODE_BACK) {
			handleLeftHomeButton();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posted after a reload to end the pull-to-refresh animation.
	 */
	class RefreshCompleteTask implements Runnable
	{
		private final PullToRefreshBase<WebView> base;

		RefreshCompleteTask(PullToRefreshBase<WebView> base) {
			this.base = base;
		}

		@Override
		public void run() {
			base.onRefreshComplete();
		}
	}
	@Override
	public void onRefresh(PullToRefreshBase<WebView> refreshView) {
		webView.reload();
		// The spinner closes after a fixed 700 ms, not when the reload actually finishes.
		refreshView.postDelayed(new RefreshCompleteTask(refreshView), 700);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (progressView != null) {
			progressView.setVisibility(View.GONE);
		}
	}
}
