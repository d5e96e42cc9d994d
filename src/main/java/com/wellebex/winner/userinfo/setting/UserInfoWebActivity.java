/*
 * Web page screen. It takes an optional title and URL from the launching intent and enables
 * JavaScript, DOM storage and new windows. It exposes a bridge object to page scripts under the
 * name action, resets cookies to the client id and a platform marker, then loads the URL. Without
 * a title the window shows no title bar, and without a URL the address stays empty. Loading sets
 * user_info_web_reload to empty in preferences.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class UserInfoWebActivity extends UserInfoAbstractActivity {

	WebView webView;
	View networkErrorView;
	private Button reloadButton;
	String url = "";
	private boolean titleSet = false;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.web_general_layout);
		webView = (WebView) findViewById(R.id.wv_general);
		networkErrorView = findViewById(R.id.FL_network_error);
		reloadButton = (Button) findViewById(R.id.BT_reload);
	}

	/**
	 * Clears every stored WebView cookie, not only this URL's. It then sets vc_client_id only when
	 * a client id is stored and always sets user_impType. sync pushes these cookies to storage
	 * before the page loads.
	 */
	public void setCookies(String url) {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		// 设置cookie
		if (!StringUtils.isEmpty(AppCore.getInstance().getPreferences().getString("client_id"))) {
			String value = "vc_client_id=" + AppCore.getInstance().getPreferences().getString("client_id");
			cookieManager.setCookie(url, value);
		}
		cookieManager.setCookie(url, "user_impType=android");
		CookieSyncManager.getInstance().sync();
	}

	private ActionJsInterface jsBridge = new ActionJsInterface(this);

	@Override
	protected void initData() {
		Intent intent = getIntent();
		String titleName = intent.getStringExtra("title_name");
		if (titleName != null) {
			titleText.setText(titleName);
		}
		String url1 = intent.getStringExtra("url");
		if (url1 != null) {
			url = url1;
		}

		WebSettings settings = webView.getSettings();
		webView.getSettings().setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		// 支持新窗口
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		// 添加js回调
		webView.addJavascriptInterface(jsBridge, "action");
		jsBridge.forward("");

		webView.setWebViewClient(new ErrorWebViewClient(this, this, networkErrorView));

		setCookies(url);
		webView.loadUrl(url);
		AppCore.getInstance().getPreferences().put("user_info_web_reload", "");
	}

	@Override
	protected void requestCustomTitle() {
		// The title flag set here is read later by initTitleBar. When there is no title, the
		// no-title window feature is requested, and Android accepts that only before content is
		// set.
		if (getIntent().getStringExtra("title_name") != null) {
			titleSet = true;
			super.requestCustomTitle();
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}

	@Override
	protected void initTitleBar() {
		if (titleSet) {
			super.initTitleBar();
		}
	}

	@Override
	protected void afterInit() {
		reloadButton.setOnClickListener(new RetryClickListener(this));
	}

}
