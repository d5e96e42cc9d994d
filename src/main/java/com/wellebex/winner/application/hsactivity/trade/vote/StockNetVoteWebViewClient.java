/*
 * Overrides only SSL error handling for the vote WebView, so all other page events keep
 * WebViewClient's default behavior. Because of the cancel, a page whose certificate fails to
 * validate does not load.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class StockNetVoteWebViewClient extends WebViewClient {
    final StockNetVoteResponseHandler parent;

    StockNetVoteWebViewClient(StockNetVoteResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {

        // 证书错误时取消加载
        handler.cancel();
    }
}
