/*
 * Shows a web page inside the trade client, with the URL and title taken from the "key_url" and
 * "activity_title_key" intent extras. A default page loads when no URL is given. A progress dialog
 * shown before loading is dismissed when a page finishes or a link is followed.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.stockwinner.dhzq.R;

public class TradeHtmlActivity extends TradeAbstractActivity {
	private WebView webView;
	private String pageTitle = null;

	@Override
	public CharSequence getCustomeTitle() {
		// Falls back to the base title when the intent carried no title extra.
		return pageTitle == null ? super.getCustomeTitle() : pageTitle;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.html_activity);
		webView = (WebView) findViewById(R.id.help_contents);
		// Links open inside this WebView instead of an external browser. The progress dialog is
		// closed when a link is clicked or when a page finishes loading.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 交易客户端中点击的所有链接都在本地打开
				view.loadUrl(url);
				dismissProgressDialog();
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				dismissProgressDialog();
			}

		});
		WebSettings s = webView.getSettings();
		// JavaScript and built-in zoom are turned on before the first page loads.
		s.setJavaScriptEnabled(true);
		s.setBuiltInZoomControls(true);
		String url = getIntent().getStringExtra("key_url");
		pageTitle = getIntent().getStringExtra("activity_title_key");
		if(url == null)
			url = "http://www.baidu.com";
		showProgressDialog();
		webView.loadUrl(url);

	}
}
