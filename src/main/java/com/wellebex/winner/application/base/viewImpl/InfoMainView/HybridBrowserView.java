/*
 * Shows a web page as the main screen's page. The constructor runs initData, which creates a
 * JavaScript-enabled WebView, makes it rootView, then calls the base initData so that initView
 * loads the configured address. onKeyDown lets Back walk the web history before the main screen
 * handles the key.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.cache.url.UrlConstants;

/**
 * The info tab as a web page (info mode 1): the configured info page (web_info_url), whose links
 * open in the same view.
 */
public class HybridBrowserView extends BaseView {

	private WebView webView;

	public HybridBrowserView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		initData();
	}

	@Override
	protected void initData() {
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		// rootView must be set before super.initData, since getView returns it and initView loads
		// into webView.
		rootView = webView;
		super.initData();
	}

	@Override
	protected void initView() {
		webView.loadUrl(AppCore.getInstance().getQuoteItemsExt().getUrl(UrlConstants.webInfoUrl));
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// With no page to go back to, false hands the Back key to the main screen.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
