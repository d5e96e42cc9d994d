/*
 * Shows the notice popup once its WebView page finishes loading, unless a load error was reported.
 * The error flag is never cleared, so a single failure keeps the popup from showing for the life
 * of this client.
 */
package com.wellebex.winner.application.base;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NoticeWebViewClient extends WebViewClient {

    private boolean loadFailed;
    final HomeNoticePopup homeNotice;

    public NoticeWebViewClient(HomeNoticePopup homeNotice) {

        this.homeNotice = homeNotice;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if(!loadFailed){
            homeNotice.showPopup();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        loadFailed = true;
    }

}
