/*
 * On click, empties the stored client_id and my_stocks preferences and clears the stock list. It
 * resets user_info_web_reload to "0", sends all-null user details through CountlyFacade and then
 * returns from UserInfoActivity.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;

class LogoutClickListener implements View.OnClickListener {
    final UserInfoActivity activity;

    LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppCore.getInstance().getPreferences().putString("client_id", "");
        AppCore.getInstance().getPreferences().putString("my_stocks","");
        AppCore.getInstance().getStockDataManager().clearStocks();
        AppCore.getInstance().getPreferences().putString("user_info_web_reload", "0");
        com.dorvalia.countly.CountlyFacade.getInstance().sendUserInfo(null, null, null, null, null);
        activity.goBack();
    }
}
