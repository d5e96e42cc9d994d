/*
 * WebView client that logs each URL the page navigates to and keeps navigation inside the WebView.
 */
package com.wellebex.winner.application.hsactivity.trade;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
    final NetVoteMotionGuangDa activity;

    UrlLoadingWebViewClient(NetVoteMotionGuangDa activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("NetVoteWeb",url);
        // URLs containing .php get a VoteDownloadListener set on the activity's webView instead of
        // an explicit load.
        if (url.contains(".php")) {
            activity.webView.setDownloadListener(new VoteDownloadListener(this));
            return false;
        }
        view.loadUrl(url);
        return false;
    }
}
