/*
 * Stock activity that shows a web page for one stock in a WebView. On create it takes the
 * StockInfo from the intent extra stock_key, puts its code into the URL template under config key
 * f10_source_url_hk and loads it. The back key steps back through WebView history before leaving,
 * the stock hooks are empty with switching disabled, and resume hides the three title bar buttons.
 */
package com.wellebex.winner.application.hsactivity.trade;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.StringUtils;

/**
 * 光大F10
 */
public class NetVoteMotionGuangDa extends AbstractStockActivity {
	/**
	 * URL actually loaded, built from the template and the stock code; stays null when loading is
	 * abandoned.
	 */
	private String url;
	WebView webView;
	
	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void loadVotePage(Intent intent){
		Bundle bundle = intent.getExtras();
		StockInfo info = (StockInfo) bundle.get("stock_key");

		String votePageUrl = AppCore.getInstance().getConfigManager().getString("f10_source_url_hk");
		// With no template or no stock the method returns before setContentView, so webView stays
		// null, which onKeyDown checks for.
		if(StringUtils.isEmpty(votePageUrl)){
			return;
		}
		if (info == null) {
			return;
		}
		// Every occurrence of the placeholder is replaced, e.g. a template ending in code=*****
		// with stock code 600000 gives code=600000.
		url = votePageUrl.replace("*****",
				info.getCode());
		setContentView(R.layout.stock_net_vote_guang_da_activity);
		
		webView = (WebView) findViewById(R.id.stock_net_vote_guang_da_webview);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		WebSettings settings = webView.getSettings();  
	    settings.setJavaScriptEnabled(true);
	    settings.setSupportZoom(true); 
	    settings.setDomStorageEnabled(true);
	    settings.setAllowFileAccess(true);
		settings.setUseWideViewPort(true);
		webView.setWebViewClient(new NoAccessibilityWebViewClient(this));
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.requestFocus();
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.loadUrl(url);
		// A WebView has one client at a time, so this replaces NoAccessibilityWebViewClient for
		// the navigation that follows.
		webView.setWebViewClient(new UrlLoadingWebViewClient(this));	
	}
	

	@Override
	protected void showStock(StockInfo stockInfo) {
		
	}

	@Override
	protected void refreshStock(StockInfo stockInfo) {
		
	}

	@Override
	protected boolean canSwitchStock() {
		return false;
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);	
		loadVotePage(getIntent());
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the page has history; otherwise the base activity handles
		// it.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&webView != null&&webView.canGoBack()) {
			webView.goBack();
			return true;
		} else
			return super.onKeyDown(keyCode,event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		setCustomeTitle("F10");
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		thirdButton.setVisibility(View.GONE);
	}
}
