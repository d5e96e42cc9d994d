/*
 * Web view client for UserInfoWebActivity that reacts to a load error. It saves the failing URL in
 * the activity, makes the inherited view visible and loads a bundled error page.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.hsactivity.hybird.ErrorAwareWebViewClient;

class ErrorWebViewClient extends ErrorAwareWebViewClient {
    final UserInfoWebActivity activity;

    ErrorWebViewClient(UserInfoWebActivity activity, Context context, View networkErrorView) {
        super(context, networkErrorView);
        this.activity = activity;
    }

    @Override
    public void handleReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Saved so that RetryClickListener can reload this URL after it hides the error view.
        activity.url = failingUrl;
        this.view.setVisibility(View.VISIBLE);
        webView.loadUrl("file:///android_asset/web_error/404x.html");
    }
}
