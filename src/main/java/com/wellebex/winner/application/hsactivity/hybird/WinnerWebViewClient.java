/*
 * A web view client for WinnerWebView that handles page finishes, load errors and URL
 * interception. When a page finishes, it dismisses the hosting trade activity's progress dialog
 * and runs a pending presenter's trade parameter load once. Load errors are turned into the
 * WEB_ERROR marker for WinnerWebView.loadUrl. Ordinary links open on a new screen when the web
 * view has a tag, with the URL and any Bundle tag in the intent; otherwise they load in place.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomePresenter;
import com.wellebex.winner.navigation.TradeNavigator;

public class WinnerWebViewClient extends WebViewClient {

    private Context context;
    private WinnerWebView winnerWebView;
    public WinnerWebViewClient(Context context, WinnerWebView winnerWebView){
        super();
        this.context = context;
        this.winnerWebView = winnerWebView;
    }
    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Only a trade activity has a progress dialog to dismiss here.
        if ((Activity) context instanceof AbstractTradeActivity) {
            AbstractTradeActivity tmp = (AbstractTradeActivity) context;
            if (tmp.isProgressDialogShowing()) {
                tmp.dismissProgressDialog();
            }
        }
        WebHomePresenter webHomePresenter = winnerWebView.getWebHomeTradePresenter();
        // The presenter is cleared after one call, so loadTradeParams runs for the first page that
        // finishes after a presenter is set.
        if(webHomePresenter != null){
            webHomePresenter.loadTradeParams();
            winnerWebView.setWebHomeTradePresenter(null);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        // Any load error replaces the page with the error asset and panel.
        winnerWebView.loadUrl(WinnerWebView.WEB_ERROR);
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every request with a certificate error is cancelled, so such pages do not load.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("test","shouldOverrideUrlLoading---"+url);
        if (url == null) {
            return super.shouldOverrideUrlLoading(null, (String) null);
        } else if (url.equals("http://back.app.example/")) {
            ((Activity) context).finish();
            return true;
        }else if(url.startsWith("android://")){
            return true;
        }else {
            // A tagged web view opens the link through TradeNavigator and returns true so the
            // current page stays; an untagged one lets the web view load it.
            if(view.getTag() != null){
                Object tag = view.getTag();
                Intent intent = new Intent();
                if(tag instanceof Bundle) {
                    intent.putExtras((Bundle)tag);
                }
                intent.putExtra("url",url);
                TradeNavigator.navigateWithIntent(context,
                        "1-65", intent);
                return true;
            }else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }
}
