/*
 * Hosts the web view for this trade page and creates the presenter that drives it. loadPage lets
 * the presenter and its tasks load URLs or run JavaScript in the view.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.stockwinner.dhzq.R;

public class WebHomeTradeActivity extends AbstractTradePage {

	WebHomePresenter presenter;

	private WinnerWebView webView;

	public void loadPage(String url) {
		webView.loadUrl(url);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		presenter = new WebHomePresenter(this);
		setContentView(R.layout.activity_stock_price);
		webView = (WinnerWebView) findViewById(R.id.webview);
		// handleAction runs last, after webView is assigned, because it may call loadPage right
		// away.
		webView.addJavascriptInterface(new JsFunction(this), "interactObj");
		webView.setWebHomeTradePresenter(presenter);
		presenter.handleAction(getActivityId());
	}

}
