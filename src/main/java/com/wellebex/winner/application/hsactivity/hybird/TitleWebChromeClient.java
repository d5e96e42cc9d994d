/*
 * Chrome client for MyStockWebViewActivity whose title callback only calls the default
 * WebChromeClient, so received titles are not applied to the activity.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class TitleWebChromeClient extends WebChromeClient {

    final MyStockWebViewActivity activity;

    TitleWebChromeClient(MyStockWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
