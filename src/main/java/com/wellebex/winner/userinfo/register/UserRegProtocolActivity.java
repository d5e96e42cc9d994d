/*
 * Shows the registration agreement by loading a bundled HTML asset into a web view, and sets the
 * screen title in initData. The page starts loading in setContentLayout, right after the web view
 * is found.
 */
package com.wellebex.winner.userinfo.register;

import android.webkit.WebView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 注册的用户协议
 *
 */
public class UserRegProtocolActivity extends UserInfoAbstractActivity {
    
    private WebView webView = null;
    
    @Override
    protected void setContentLayout() {
        setContentView(R.layout.web_general_layout);
        webView = (WebView) findViewById(R.id.wv_general);
        webView.loadUrl("file:///android_asset/uc_reg_protocol.html");
    }
    
    @Override
    protected void initData() {
        titleText.setText("服务协议");
    }
}
