package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The online service page: its links stay in the page's web view, except phone and mail links,
 * which go to the phone's own apps.
 */
class KeFuWebViewClient extends WebViewClient {
	final KeFuHybridActivity activity;

	KeFuWebViewClient(KeFuHybridActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("tel:") || url.startsWith("mailto:")) {
			activity.startActivity(new Intent(url.startsWith("tel:") ? Intent.ACTION_DIAL : Intent.ACTION_SENDTO, Uri.parse(url)));
			return true;
		}
		view.loadUrl(url);
		return true;
	}
}
