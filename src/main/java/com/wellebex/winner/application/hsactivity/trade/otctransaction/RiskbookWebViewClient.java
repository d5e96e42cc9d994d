/*
 * Web client for the risk-disclosure page. When a page finishes loading, it closes the progress
 * dialog and enables the agreement checkbox. Links open inside the same WebView.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class RiskbookWebViewClient extends WebViewClient {
	final OtcRiskbookActivity activity;

	RiskbookWebViewClient(OtcRiskbookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.dismissProgressDialog();
		activity.agreementCheck.setEnabled(true);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
	    view.loadUrl(url);
	    // Returning true tells WebView that this client has already handled the URL.
	    return true;
    }
}
