/*
 * Base WebViewClient with four behaviors. It passes load errors to the subclass's
 * handleReceivedError, cancels every request that hits an SSL error, and hands tel: links to the
 * system. All other navigation is left to the default WebViewClient behavior.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class ErrorAwareWebViewClient extends WebViewClient {

    protected Context context;
    protected View view;

    public ErrorAwareWebViewClient(Context context, View view) {
        this.view = view;
        this.context = context;
    }

    /**
     * Subclasses decide how a failed page load is handled. It receives the same arguments that
     * WebView passed to onReceivedError.
     */
    public abstract void handleReceivedError(WebView webView, int errorCode, String description,
            String failingUrl);

    /**
     * Left empty, so a finished page triggers nothing at this level unless a subclass overrides
     * it.
     */
    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description,
            String failingUrl) {
        handleReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
            SslError sslError) {
        // Cancelling stops the load instead of proceeding past the certificate problem.
        sslErrorHandler.cancel();
    }

    /**
     * tel: 链接交给系统拨号处理，其余按默认处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return super.shouldOverrideUrlLoading((WebView) null, (String) null);
        } else {
            if (url.startsWith("tel:")) {
                // ACTION_VIEW with a tel: URI opens a dialer showing the number rather than
                // placing the call. Returning true keeps the WebView from trying to load it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
