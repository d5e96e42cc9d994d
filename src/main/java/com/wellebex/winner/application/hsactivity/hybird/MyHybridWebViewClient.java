/*
 * HybridWebViewClient for MyHybridView that takes over all URL loading. Each URL is either loaded
 * in the same WebView or, when shouldLoadUrl returns true, causes the hosting activity to finish.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.webkit.WebView;

import com.wellebex.hybrid.HybridWebView;
import com.wellebex.hybrid.HybridWebViewClient;
import com.wellebex.hybrid.api.Hybrid;

/**
 * MyHybridView需要的client
 *
 */
class MyHybridWebViewClient extends HybridWebViewClient {

    final MyHybridView view;

    MyHybridWebViewClient(MyHybridView view, Hybrid hybrid, HybridWebView hybridWebView) {
        super(hybrid, hybridWebView);
        this.view = view;
    }


    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A true result from shouldLoadUrl finishes the activity and a false one loads the URL.
        // The cast requires the view's context to be an Activity.
        if (this.view.shouldLoadUrl(url)) {
            // 不加载，关闭activity
            ((Activity) this.view.context).finish();
        } else {
            view.loadUrl(url);
        }

        // Always returns true, because any load has already been started explicitly above.
        return true;
    }

}
