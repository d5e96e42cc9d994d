/*
 * Hosts one HybridWebView that fills this frame, wired by both constructors to a
 * HybridWebViewClient and a HybridChromeClient, and forwards page loads, reloads and back steps to
 * that web view.
 */
package com.wellebex.hybrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wellebex.hybrid.api.Hybrid;

/**
 * A view showing web pages: a HybridWebView filling it, set up by {@link #init}.
 */
public class HybridView extends FrameLayout implements Hybrid {
	protected HybridWebView webView;

	public HybridView(Context context) {
		super(context);
		setUp(context);
	}

	public HybridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUp(context);
	}

	/**
	 * Runs from every constructor, so webView is set before any call to loadUrl, reload or
	 * backHistory.
	 */
	private void setUp(Context context) {
		HybridWebView view = new HybridWebView(context);
		init(view, new HybridWebViewClient(this, view), new HybridChromeClient());
	}

	/** Puts the web view in this view with its clients. */
	public void init(HybridWebView hybridWebView, HybridWebViewClient client, HybridChromeClient chromeClient) {
		// Removes the web view put in by an earlier init, so calling init again swaps views
		// instead of stacking two.
		if (webView != null) {
			removeView(webView);
		}
		webView = hybridWebView;
		webView.setWebViewClient(client);
		webView.setWebChromeClient(chromeClient);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public void reload() {
		webView.reload();
	}

	@Override
	public boolean backHistory() {
		// Returns true only when the view had a page to go back to and stepped to it.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
