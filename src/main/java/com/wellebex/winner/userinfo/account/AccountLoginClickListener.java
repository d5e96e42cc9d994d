/*
 * Starts the trade account login flow on click, always marking the intent with is_account_login,
 * and in both branches with tradeType 1 and isAccountEnable. With user login enabled, it goes
 * through the app login first and sets next_activity_id to 1-21-1, which
 * UserLoginActivity.navigateAfterLogin later turns into the trade page. Otherwise it navigates to
 * 1-21-1 directly.
 */
package com.wellebex.winner.userinfo.account;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

class AccountLoginClickListener implements View.OnClickListener {
   final UserInfoAccountManagerActivity activity;
   AccountLoginClickListener(UserInfoAccountManagerActivity activity) {
       super();
       this.activity = activity;
   }
   
   @Override
   public void onClick(View v) {
       Intent i = new Intent();
       i.putExtra("is_account_login", true);
       if (AppCore.getInstance().getPreferences().isUserLoginEnabled()) {
           i.putExtra("tradeType", 1);
           i.putExtra("isAccountEnable", true);
           i.putExtra("next_activity_id", "1-21-1");
           // A user_active_mode of 1 opens UserLoginActivity itself; any other value routes
           // through navigation id 1-3.
           if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
               i.setClass(v.getContext(), UserLoginActivity.class);
               TradeNavigator.startActivityIntent(v.getContext(), i);
           } else {
               TradeNavigator.navigateWithIntent(v.getContext(), "1-3", i);
           }
       } else {
           i.putExtra("tradeType", 1);
           i.putExtra("isAccountEnable", true);
           i.putExtra("showScrollMenuBraTitle", true);
           TradeNavigator.navigateWithIntent(this.activity, "1-21-1", i);
       }
   }
}
