/*
 * WebView client that, at the start of every page load, removes the JavaScript interfaces named
 * accessibility and accessibilityTraversal from the view, repeating the removal done when the view
 * was set up.
 */
package com.wellebex.winner.application.hsactivity.trade;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class NoAccessibilityWebViewClient extends WebViewClient {
    final NetVoteMotionGuangDa activity;

    NoAccessibilityWebViewClient(NetVoteMotionGuangDa activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.removeJavascriptInterface("accessibility");
        view.removeJavascriptInterface("accessibilityTraversal");
    }
}
