/*
 * Retries the last page after a load error: it hides the error view and loads currentUrl, which
 * UserInfoWebViewClient set to the failed URL.
 */
package com.wellebex.winner.userinfo.view;

import android.view.View;

class WebReloadClickListener implements View.OnClickListener {

    final UserInfoWebView view;

    WebReloadClickListener(UserInfoWebView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.networkErrorView.setVisibility(View.GONE);
        view.webView.loadUrl(view.currentUrl);
    }
}
