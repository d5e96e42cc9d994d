/*
 * An activity that shows a web page with a title bar, an error layout, a load progress bar and an
 * in-page PDF download panel. onWellebexCreate looks up the views, then initWebView sets up the
 * web view and loads the intent's URL, then bindListeners attaches the helper classes. Those
 * helpers reach back into this activity's package-private fields, sharing hasLoadError, titleName,
 * currentUrl, urlTitleMap and downloadCall. Back presses step through web history, restore saved
 * titles, and cancel any visible download.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.HttpRequester;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;
import com.wellebex.winner.trade.bus.ipo.views.TodayCalendarListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.views.ProgressBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WebViewGeneralActivity extends AbstractTradeActivity {

	WebView webView;
	/**
	 * GeneralWebViewClient sets this on a load error, and it is cleared when the page finishes.
	 */
	boolean hasLoadError;
	ProgressBarHelper progressHelper;

	Button reloadButton;
	private View networkErrorView;
	ProgressBar downloadProgressBar;
	TextView downloadText;
	/**
	 * The running download request, or null when none is running; cancelDownload and
	 * resetDownloadState clear it.
	 */
	volatile Call downloadCall;
	private Boolean showCalendar;
	private Button calendarButton;
	/**
	 * The fixed title, taken from the intent or the advertisement config; while it is empty,
	 * ProgressChromeClient may show the page's own title.
	 */
	String titleName;
	TodayCalendarListView calendarListView;

    /**
     * Must run after the views are looked up, because it uses networkErrorView and calendarButton.
     */
    private void initWebView() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		settings.setDomStorageEnabled(true);
		// Pages can call OTCdeal through the object named storeAction.
		webView.addJavascriptInterface(new StoreActionBridge(this), "storeAction");
		webView.setWebViewClient(new GeneralWebViewClient(this, this,
				networkErrorView));

		View progressBar = findViewById(R.id.slowly_progress_bar);
		progressHelper = new ProgressBarHelper(progressBar,
				getWindowManager().getDefaultDisplay().getWidth()).setStep(3);

		webView.setWebChromeClient(chromeClient);
		Intent intent = getIntent();
		noTitle = intent.getBooleanExtra("no_title", false);
		currentUrl = intent.getStringExtra("url");
		showCalendar = intent.getExtras().getBoolean("isShow");
		if(showCalendar)
			calendarButton.setVisibility(View.VISIBLE);

		// With no title bar, titleName is never set, so getCustomeTitle returns an empty string.
		if (!noTitle) {
			titleName = intent.getStringExtra("title_name");
		}

		// With no url extra, nothing is loaded.
		if (currentUrl != null) {
			if (!"sxzq".equals(AppCore.getInstance().getConfigManager()
					.getConfig("app_type"))) {
				showProgressDialog();
			}
			webView.loadUrl(currentUrl);
		}

		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		
		// For one app type, a config string that starts with 0 can replace the title for the
		// current URL.
		String productName = AppCore.getInstance().getAppType();
		if("htzq".equals(productName)) {
			String controlConfig =AppCore.getInstance().getConfigManager().getConfig("advertisement");
	    	if(controlConfig ==null || controlConfig.length() <0) { 
	    		 return; 
	    		 }else if(controlConfig.startsWith("0")){ 
	    			 // entries after the first are ','-separated; each holds '|'-separated fields, field 2 the url and field 3 its title
	    			 String[] controls = controlConfig.split(",");
	    		 
				// Starts at 1 to skip the leading entry, and skips entries with fewer than 4
				// fields; the last entry that matches wins. For example, 0,a|b|u|News sets
				// titleName to News when currentUrl is u.
				for(int i=1;i < controls.length ;i++){
					String[] control = controls[i].split("\\|");
					if (control.length < 4) continue;
					String url = control[2];
					String title =control[3];
					if(url.equals(currentUrl)){
						titleName = title;
					}
				}
			}
		}
	}

	public static final String WEB_ERROR_URL = "file:///android_asset/web_error/404x.html";

	/**
	 * Maps a destination URL to the title shown before moving to it; initTitleBar creates it only
	 * when a title bar is used.
	 */
	Map<String, String> urlTitleMap;
	/**
	 * Comes from the no_title extra; when true, titles are neither tracked nor restored.
	 */
	Boolean noTitle;

	/**
	 * The last URL loaded or navigated to; ProgressChromeClient compares page titles against it.
	 */
	String currentUrl = "";

	protected View.OnClickListener backClickListener = new BackButtonClickListener(
			this);
	WebChromeClient chromeClient = new ProgressChromeClient(this);
	JSONObject orderJson;
	String fundCode,prodStatus;
	/**
	 * Runs after initWebView, attaching the helper listeners to the views found in
	 * onWellebexCreate.
	 */
	private void bindListeners() {
		//打新日历点击事件
		calendarButton.setOnClickListener(new PurchaseClickListener(this));
		reloadButton.setOnClickListener(new GeneralReloadClickListener(this));

		downloadProgressBar.setOnClickListener(new DownloadClickListener(this));

		// Download requests from the page become offers on the progress bar.
		webView.setDownloadListener(new PdfDownloadListener(this));
	}

	/**
	 * Keeps the call so cancelDownload can stop it; the callback and progress listener made here
	 * receive the result and the progress.
	 */
	final void startDownload(String url, String toFileName) {
		this.downloadCall = HttpRequester.download(url,
				new PdfDownloadCallback(this, toFileName),
				new DownloadProgressListener(this));
	}

	/**
	 * Clears the call, then posts DownloadFinishedTask to the UI thread, but only while the
	 * activity is not finishing and the panel is visible.
	 */
	final void resetDownloadState() {
		this.downloadCall = null;
		if ((!this.isFinishing())
				&& (this.downloadProgressBar.getVisibility() == View.VISIBLE)) {
			this.runOnUiThread(new DownloadFinishedTask(this));
		}
	}

	/**
	 * Acts only on a STARTED download with a live call. It cancels the call, fills the bar, and
	 * shows the download label with its size again. It then sets the tag back to FINISHED so the
	 * next tap starts over.
	 */
	final void cancelDownload() {
		DownloadTag data = (DownloadTag)this.downloadProgressBar.getTag();
		if ((data.state == DownloadState.STARTED)
				&& (this.downloadCall != null)) {
			this.downloadCall.cancel();
			this.downloadCall = null;
			this.downloadProgressBar.setProgress(this.downloadProgressBar
					.getMax());
			this.downloadText.setText(getString(R.string.download_pdf)
					+ data.sizeLabel);
			this.downloadText.setTextColor(getResources().getColor(
					R.color.white_color));
			data.state = DownloadState.FINISHED;
		}
	}

	public void finish() {
		webView.getSettings().setDisplayZoomControls(false);
		super.finish();
	}

	public CharSequence getCustomeTitle() {
		// Never returns null; an unset title gives an empty string.
		return titleName != null ? titleName : "";
	}

	@Override
	protected boolean initTitleBar() {
		// Returns whether a title bar is used; urlTitleMap exists only in that case.
		if (!noTitle) {
			super.initTitleBar();
			urlTitleMap = new HashMap<String, String>();
		}
		return !noTitle;
	}

	@Override
	public void handleLeftHomeButton() {
		if (webView.canGoBack()) {
			// The URL is read before goBack so the title saved under the page being left can be
			// restored.
			String url = webView.getUrl();
			webView.goBack();
			if (!noTitle) {
				String oldTitle = urlTitleMap.get(url);
				if (oldTitle != null) {
					titleView.setText(oldTitle);
					titleName = oldTitle;
				}
			}

		} else {
			finish();
		}
		// Cancels and hides a visible download panel so the web page shows again, whether the user
		// went back or the activity is finishing.
		if (downloadProgressBar.getVisibility() == View.VISIBLE) {
			this.cancelDownload();
			webView.setVisibility(View.VISIBLE);
			downloadProgressBar.setVisibility(View.GONE);
			downloadText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.progressHelper != null) {
			this.progressHelper.destroy();
			this.progressHelper = null;
		}
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.web_general_layout);
		webView = ((WebView) findViewById(R.id.wv_general));
		calendarButton = ((Button) findViewById(R.id.webview_calendar_bt));
		networkErrorView = findViewById(R.id.FL_network_error);
		reloadButton = ((Button) findViewById(R.id.BT_reload));
		downloadProgressBar = ((ProgressBar) findViewById(R.id.PB_download));
		downloadText = ((TextView) findViewById(R.id.TV_download));
		initWebView();
		this.bindListeners();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down action of the back key runs the back handling, so a press does not trigger
		// it twice.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_BACK)) {
			this.handleLeftHomeButton();
		}
		// The back key is always reported as handled, so handleLeftHomeButton alone decides
		// whether the activity finishes.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Collects the IPO rows built by setItem.
	 */
	List<IpoRecord> stockItems = new ArrayList();

	/**
	 * Adds one IpoRecord per response row, calling setIndex before reading each row. The last
	 * price is formatted to 2 decimals, and shows as -- if formatting throws.
	 */
	public void setItem(FundListResponse response) {
		for (int i = 0; i < response.getRowCount(); i++) {
			response.setIndex(i);
			IpoRecord stockInfo = new IpoRecord();
			stockInfo.setStockName(response.getString("stock_name"));
			stockInfo.setStockCode(response.getString("stock_code"));
			String last = response.getString("last_price");
			String lastPrice = "--";
			try {
				lastPrice = StringUtils.formatNumber(last, 2);
			} catch (Exception e) {

			}
			stockInfo.setHighAmount(response.getString("high_amount"));
			stockInfo.setLastPrice(lastPrice);
			stockInfo.setExchangeType(response.getString("exchange_type"));
			stockItems.add(stockInfo);
		}
	}
}
