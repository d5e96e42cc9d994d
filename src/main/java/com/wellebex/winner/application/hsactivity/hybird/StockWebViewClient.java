package com.wellebex.winner.application.hsactivity.hybird;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class StockWebViewClient extends WebViewClient {

    final MyStockWebViewActivity activity;

    StockWebViewClient(MyStockWebViewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.dismissProgressDialog();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {// 截
        boolean ret = true;
        if (url == null) {
            ret = super.shouldOverrideUrlLoading((WebView) null, (String) null);
        } else {
            if (url.equals("http://return.page.example/")) {
                activity.finish();
            } else if (url.startsWith("android://")) {

            } else {
                if (!activity.noTitle) {
                    // Before navigating, the displayed title is stored in titleMap under the new
                    // URL and the title field is cleared.
                    activity.title = null;
                    activity.titleMap.put(url, activity.titleText
                            .getText().toString());
                    ret = super.shouldOverrideUrlLoading(view, url);
                } else {
                    ret = super.shouldOverrideUrlLoading(view, url);
                }
            }
        }
        return ret;
    }

}
