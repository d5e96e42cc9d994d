package com.wellebex.hybrid;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of a hybrid page, with scripts and storage on.
 */
public class HybridWebView extends WebView {
	public HybridWebView(Context context) {
		super(context);
		WebSettings s = getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
	}
}
