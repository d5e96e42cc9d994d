/*
 * Retry handler for UserInfoWebActivity. It hides the network error view and reloads the
 * activity's url field, which ErrorWebViewClient sets to the failing URL.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final UserInfoWebActivity activity;

    RetryClickListener(UserInfoWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.networkErrorView.setVisibility(View.GONE);
        activity.webView.loadUrl(activity.url);
    }
}
