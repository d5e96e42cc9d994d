/*
 * Web view client that opens each link a page follows in the same view it came from.
 */
package com.wellebex.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.hybrid.api.Hybrid;

/**
 * Keeps a hybrid page's links inside its web view.
 */
public class HybridWebViewClient extends WebViewClient {
	protected final Hybrid hybrid;
	protected final HybridWebView webView;

	public HybridWebViewClient(Hybrid hybrid, HybridWebView webView) {
		this.hybrid = hybrid;
		this.webView = webView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the navigation as handled by this client, and the loadUrl call
		// opens it in this same view.
		view.loadUrl(url);
		return true;
	}
}
