/*
 * HybridView that always installs MyHybridWebViewClient, built with this view, in place of the
 * client passed to init. shouldLoadUrl gives a yes/no answer for a URL.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.hybrid.HybridChromeClient;
import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;
import com.wellebex.winner.navigation.AppLog;

public class MyHybridView extends HybridView {

	Context context;
	public MyHybridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void init(HybridWebView hybridWebView,
			HybridWebViewClient hybridWebViewClient,
			HybridChromeClient hybridChromeClient) {
		// The hybridWebViewClient argument is not used; the chrome client is passed through
		// unchanged.
		super.init(hybridWebView, new MyHybridWebViewClient(this, this,
				hybridWebView), hybridChromeClient);
	}


	final boolean shouldLoadUrl(String url) {
		// An empty URL and the fixed exit-page URL return true, and the exit URL is also logged.
		// Every other non-empty URL returns false.
		if (TextUtils.isEmpty(url)) {
			return true;
		}
		if (url.equalsIgnoreCase("http://exit.page.example/"))
		{
			AppLog.log(MyHybridView.this.getClass().getSimpleName(), url + " exit this page wf");
			return true;
		}
		return !url.equalsIgnoreCase(url);
	}

}
