/*
 * Shows the home screen as a single WebView page. initData configures the WebView with JavaScript
 * on, a CpscWebViewClient to route links, a JsFunction bridge named cpschome and no cache. It then
 * loads the configured web_url_home and posts the notice popup. On Back, onKeyDown walks the
 * WebView history until the page whose last path segment is index, then clears every cookie and
 * tells AppCore the activity changed.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;

public class CpscHomeView extends BaseView {
	private WebView webView;
	public CpscHomeView(Context ctx, String viewID,Bundle data) {
		super(ctx, viewID,data);
		initData();
	}

	@Override
	protected void initData() {
		((Activity) context).requestWindowFeature(Window.FEATURE_NO_TITLE);
		rootView = (LinearLayout) inflater.inflate(R.layout.cpsc_home_activity, null);	
		
		webView = (WebView) findView(R.id.webView);
		
		webView.setVerticalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new CpscWebViewClient(this));
		webView.addJavascriptInterface(new JsFunction(context), "cpschome");
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  
		String url = AppCore.getInstance().getConfigManager().getString("web_url_home");
		webView.loadUrl(url);
		Handler handler = new Handler();
		handler.post(new CpscHomeNoticeTask(this));
	}

	@Override
	protected void initView() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			String url = webView.getUrl();
			if (webView.canGoBack() && url != null) {
				// For a url ending in /app/index the postfix is index, so Back leaves the page
				// instead of going back; with no slash, lastIndexOf gives -1 and the whole url is
				// the postfix.
				String postfix = url.substring(url.lastIndexOf("/") + 1,
						url.length());
				if (!postfix.equals("index")) {
					webView.goBack();
					return true;
				}
			}
			//清除cookies
			CookieSyncManager.createInstance(context);
			// createInstance must come before CookieSyncManager.getInstance, which throws without
			// it.
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
			AppCore.getInstance().onActivityChanged((Activity)context);	
			break;
		default:
			break;
		}
		// Returns false both after clearing cookies and for every other key, so the event is
		// reported as not consumed.
		return false;

	}

}
