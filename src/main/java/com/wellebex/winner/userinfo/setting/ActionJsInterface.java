/*
 * Bridge object for page script in UserInfoWebActivity; both methods carry @JavascriptInterface,
 * so script may call forward and toString, which returns "action".
 */
package com.wellebex.winner.userinfo.setting;

import android.webkit.JavascriptInterface;

public class ActionJsInterface {
    final UserInfoWebActivity activity;

    public ActionJsInterface(UserInfoWebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void forward(String url) {
    }


    @Override
    @JavascriptInterface
    public String toString()
    {
        return "action";
    }
}
