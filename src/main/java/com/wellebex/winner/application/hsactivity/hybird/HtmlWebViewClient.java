package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HtmlWebViewClient extends WebViewClient {

    final HtmlActivity activity;

    HtmlWebViewClient(HtmlActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissProgressDialog();
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true marks the URL as handled, so the WebView does not navigate to it;
        // returning false lets the WebView load every other URL itself.
        if (url.startsWith("android://")) {
            return true;
        }
        return false;
    }

}
