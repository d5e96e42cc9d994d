/*
 * Receives calls from the user-centre page, registered on the WebView under the name action, and
 * turns a JSON request into native navigation or a WeChat share. forward parses the JSON with Gson
 * into an H5forwardNative and dispatches on its type field: "1" opens a native screen chosen by
 * pageID, "2" opens a web screen for a path under preUrl, and "3" shares a link to WeChat. Empty
 * input and unmatched type or pageID values start nothing.
 */
package com.wellebex.winner.userinfo.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.account.UserInfoAccountManagerActivity;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.wellebex.winner.userinfo.message.UserInfoMessageCenterActivity;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;
import com.wellebex.winner.userinfo.setting.SettingSystemActivity;
import com.wellebex.winner.userinfo.setting.UserInfoActivity;
import com.wellebex.winner.userinfo.setting.UserInfoWebActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WebJsBridge {

    final UserInfoWebView view;

    public WebJsBridge(UserInfoWebView view) {
        this.view = view;
    }

    @JavascriptInterface
    public void forward(String json) {
        if (!StringUtils.isEmpty(json)) {
            UserInfoBean.H5forwardNative h = new Gson().fromJson(json, UserInfoBean.H5forwardNative.class);
            // Type "1" compares pageID with fixed names and starts the matching activity from the
            // view's context.
            if ("1".equals(h.type)) {
                if ("myInfo".equals(h.pageID)) {
                    Intent intent = new Intent(
                            view.context,
                            UserInfoActivity.class);
                    view.context.startActivity(intent);
                } else if ("login".equals(h.pageID)) {
                    Intent intent = new Intent(
                            view.context,
                            UserLoginActivity.class);
                    view.context.startActivity(intent);
                } else if ("setting".equals(h.pageID)) {
                    Intent intent = new Intent(
                            view.context,
                            SettingSystemActivity.class);
                    view.context.startActivity(intent);
                } else if ("accountMgt".equals(h.pageID)) {
                    Intent intent = new Intent(
                            view.context,
                            UserInfoAccountManagerActivity.class);
                    view.context.startActivity(intent);
                } else if ("openAccount".equals(h.pageID)) {

                } else if ("improvePage".equals(h.pageID)) {
                    Intent intent = new Intent(
                            view.context,
                            SettingPasswordActivity.class);
                    view.context.startActivity(intent);
                } else if ("msgCenter".equals(h.pageID)) {
                    Intent intent = new Intent();
                    intent.setClass(view.context, UserInfoMessageCenterActivity.class);
                    view.context.startActivity(intent);
                } else if ("homePage".equals(h.pageID)) {

                }

            } else if ("2".equals(h.type)) {
                // h.url is a path relative to the user-centre domain, so "/my/a.html" becomes
                // preUrl + "/my/a.html"; h.title becomes the screen title.
                Intent intent = new Intent(view.context, UserInfoWebActivity.class);
                intent.putExtra("url", UserInfoWebView.preUrl + h.url);
                intent.putExtra("title_name", h.title);
                view.context.startActivity(intent);
            } else if ("3".equals(h.type)) {
                // Sharing needs the WeChat app; without it the user gets only a toast.
                if (!view.wxApi.isWXAppInstalled()) {
                    StringUtils.showToast("请安装微信APP");
                } else {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = "http://share.example/wexin/";
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = "投资赢家新版上线啦！";
                    msg.description = "新版交易、行情、自选，浏览操作更便捷，赶紧戳我获得更多精彩内容哦！";
                    Bitmap thumb = BitmapFactory.decodeResource(view.context.getResources(),
                            R.drawable.app_icon);
                    // The thumbnail bitmap is recycled after encoding because only its bytes are
                    // sent.
                    msg.thumbData = UserInfoWebView.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp gives each share request its own transaction value.
                    req.transaction = view.appendTimestamp("webpage");
                    req.message = msg;
                    // A target of "1" sends to a chat session and "2" to the timeline; any other
                    // value leaves scene unassigned.
                    if ("1".equals(h.target)) {
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    } else if ("2".equals(h.target)) {
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    view.wxApi.sendReq(req);
                }

            }
        }
    }

    @Override
    @JavascriptInterface
    public String toString() {
        return "action";
    }
}
