package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.hsactivity.hybird.ErrorAwareWebViewClient;

class UserInfoWebViewClient extends ErrorAwareWebViewClient {

    final UserInfoWebView view;

    UserInfoWebViewClient(UserInfoWebView view, Context context, View errorView) {
        super(context, errorView);
        this.view = view;
    }

    @Override
    public void handleReceivedError(WebView webview, int errorCode, String description,
                                    String failingUrl) {
        // remember the failed page so the reload button can retry it
        view.currentUrl = failingUrl;
        // The error view is the superclass's view. It is shown while a bundled asset page replaces the
        // failed content.
        super.view.setVisibility(View.VISIBLE);
        webview.loadUrl("file:///android_asset/web_error/404x.html");
    }
}
