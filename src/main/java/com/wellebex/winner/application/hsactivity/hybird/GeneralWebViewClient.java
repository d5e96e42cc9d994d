/*
 * A web view client for WebViewGeneralActivity that tracks load errors, shows or hides the error
 * layout when a page finishes, and intercepts special URLs. handleReceivedError only sets the
 * activity's hasLoadError flag. onPageFinished reads that flag and clears it, so the error layout
 * reflects the load that just ended. For ordinary navigations, the client records the title shown
 * before leaving a page, so going back can restore it.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.wellebex.winner.application.base.AppCore;

final class GeneralWebViewClient extends ErrorAwareWebViewClient {
    final WebViewGeneralActivity activity;

    public GeneralWebViewClient(WebViewGeneralActivity activity, Context context, View errorLayout) {
        super(context,errorLayout);
        this.activity = activity;
    }

    @Override
    public void handleReceivedError(WebView webView, int errorCode,
                                       String description, String failingUrl) {
        this.activity.hasLoadError = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Enables the reload button again after GeneralReloadClickListener disabled it.
        this.activity.reloadButton.setClickable(true);
        if (!"sxzq".equals(AppCore.getInstance().getConfigManager().getConfig("app_type"))) {
            this.activity.dismissProgressDialog();
        }
        // The flag is cleared here so a later successful load hides the error layout again.
        if (this.activity.hasLoadError) {
            this.activity.hasLoadError = false;
            this.view.setVisibility(View.VISIBLE);
        } else {
            this.view.setVisibility(View.GONE);
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return super.shouldOverrideUrlLoading(null, (String) null);
        }
        if (url.equals("http://back.app.example/")) {
            this.activity.finish();
            return true;
        }
        if (url.startsWith("android://")) {
            return true;
        } else {
            if (!this.activity.noTitle) {
                // Clearing titleName lets ProgressChromeClient show the new page's title. The
                // title shown now is stored under the destination URL, and only if that URL has no
                // entry yet. Going back from that URL then restores the title of the page that led
                // to it.
                this.activity.titleName = null;
                if (!this.activity.urlTitleMap.containsKey(url)) {
                    this.activity.urlTitleMap.put(url, this.activity.titleView
                            .getText().toString());
                }
                this.activity.currentUrl = url;
                return super.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
