/*
 * Hosts the user-centre web page in a WebView, loading preUrl plus the index path with cookies
 * that carry the stored client id. Page script calls back through WebJsBridge.
 * UserInfoWebViewClient handles load errors by swapping in a local error page and storing the
 * failing URL in currentUrl, which the reload button then retries. Other screens request a refresh
 * by writing "0" to the user_info_web_reload preference, which onResume checks and clears.
 */
package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.navigation.StringUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class UserInfoWebView extends BaseView {
    /**
     * Read once when the class is initialised, so later changes to uc_domain_url are not seen;
     * WebJsBridge also prefixes relative page paths with it.
     */
    public static final String preUrl = AppCore.getInstance().getQuoteItemsExt().getString("uc_domain_url");
    String currentUrl = preUrl + "/my/index.html?needHeader=true&needBack=false";
    WebView webView;
    View networkErrorView;
    private Button reloadButton;
    IWXAPI wxApi;

    public UserInfoWebView(Context context, String viewCode,
                           Bundle bundle) {
        super(context, viewCode, bundle);
        // Order matters: initData inflates the views that initWebView and bindReloadListener then
        // use.
        initData();
        initWebView();
        bindReloadListener();
    }

    /**
     * Builds a transaction id from a prefix and the current milliseconds: "webpage" at 12345 ms
     * gives "webpage12345", and a null prefix yields only the digits.
     */
    String appendTimestamp(String prefix) {
        if (prefix == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return prefix + System.currentTimeMillis();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; the bitmap can be recycled right
        // after, since its bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private void bindReloadListener() {
        reloadButton.setOnClickListener(new WebReloadClickListener(this));
    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        rootView = (ViewGroup) inflater.inflate(R.layout.web_general_layout,
                null);
        webView = (WebView) findView(R.id.wv_general);
        networkErrorView = findView(R.id.FL_network_error);
        reloadButton = (Button) findView(R.id.BT_reload);
    }

    @Override
    protected void initView() {
    }

    protected void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webView.addJavascriptInterface(new WebJsBridge(this), "action");
        webView.setWebViewClient(new UserInfoWebViewClient(this, context, networkErrorView));
        synCookie(currentUrl);
        webView.loadUrl(currentUrl);
        // Clears any pending reload request, because the page has just been loaded with fresh
        // cookies.
        AppCore.getInstance().getPreferences().putString("user_info_web_reload", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(AppCore.getInstance().getPreferences().getString("user_info_web_reload"))) {
            synCookie(currentUrl);
            webView.reload();
            AppCore.getInstance().getPreferences().putString("user_info_web_reload", "");
        }
    }

    public void synCookie(String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Every cookie is removed first, so after logout an earlier vc_client_id cookie does not
        // survive.
        cookieManager.removeAllCookie();
        if (!StringUtils.isEmpty(AppCore.getInstance().getPreferences().getString("client_id"))) {
            cookieManager.setCookie(url, "vc_client_id=" + AppCore.getInstance().getPreferences().getString("client_id"));
        }
        cookieManager.setCookie(url, "user_impType=android");
        CookieSyncManager.getInstance().sync();
    }
}
