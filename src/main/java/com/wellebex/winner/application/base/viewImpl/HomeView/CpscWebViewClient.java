/*
 * Routes every link the home WebView follows: URLs on the same origin as web_url_home load inside
 * the WebView, any other non-null URL is handed to an external app through ACTION_VIEW, and a null
 * URL does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wellebex.winner.application.base.AppCore;

final class CpscWebViewClient extends WebViewClient {
    final CpscHomeView owner;

    CpscWebViewClient(CpscHomeView view) {
        owner = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (isHomeOrigin(url)) {
            webView.loadUrl(url);
        } else if (url != null) {
            try {
                // When no app can handle the URL, the exception is dropped and the tap does
                // nothing.
                owner.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        // Always true, so the WebView never loads a URL by itself.
        return true;
    }

    private static boolean isHomeOrigin(String url) {
        String home = AppCore.getInstance().getConfigManager().getString("web_url_home");
        if (home == null || url == null) {
            return false;
        }
        Uri homeUri = Uri.parse(home);
        Uri target = Uri.parse(url);
        return homeUri.getScheme() != null && homeUri.getScheme().equalsIgnoreCase(target.getScheme())
                && homeUri.getHost() != null && homeUri.getHost().equalsIgnoreCase(target.getHost())
                && homeUri.getPort() == target.getPort();
    }
}
