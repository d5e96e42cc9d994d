/*
 * WebView client that loads each requested URL into the same WebView itself and returns false, so
 * followed links stay inside that view.
 */
package com.wellebex.winner.trade.bus.stock;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class InPageWebViewClient extends WebViewClient {
    final AbstractTradeStockEntrustPage page;

    InPageWebViewClient(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView v, String url) {
        v.loadUrl(url);
        return false;
    }
}
