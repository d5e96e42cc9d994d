/*
 * Adds a WebView for the URL read from the config under the block's key, and reloads or destroys
 * it with the home screen. webView stays null when no URL is configured, so refresh and onDestroy
 * then do nothing.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.wellebex.winner.application.base.AppCore;

/**
 * A home block that shows the web page under its config key; with no page configured the block
 * adds nothing to the home screen.
 */
class WebPageComponent extends BaseHomeComponent {

	private final String urlKey;
	WebView webView;

	WebPageComponent(Activity activity, Handler handler, String urlKey) {
		super(activity, handler);
		this.urlKey = urlKey;
	}

	String getUrl() {
		return AppCore.getInstance().getConfigManager().getString(urlKey);
	}

	@Override
	public void attachTo(ViewGroup parent) {
		// The config is read when the block is attached, so a URL set later shows only when the
		// block is built again.
		if (TextUtils.isEmpty(getUrl())) {
			return;
		}
		webView = new WebView(activity);
		webView.setWebViewClient(new WebViewClient());
		parent.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		webView.loadUrl(getUrl());
	}

	@Override
	public void refresh() {
		if (webView != null) {
			webView.reload();
		}
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
	}
}
