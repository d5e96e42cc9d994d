/*
 * Starts the trading login flow from the switch-session screen, using a copy of the screen's
 * intent plus trade-type extras. When user login is not required, it goes straight to page
 * "1-21-1" and closes this screen. Otherwise it records "1-21-1" as the next page and opens either
 * UserLoginActivity or page "1-3", chosen by the "user_active_mode" config, and leaves this screen
 * open.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

class SwitchSessionClickListener implements View.OnClickListener {
    final SwitchSessionActivity activity;

    SwitchSessionClickListener(SwitchSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Intent dataIntent = this.activity.getIntent();
        if (dataIntent != null) {
            // A copy of the activity's own intent, so its existing extras go along and the
            // activity's own stays without the next id. A new intent is used only when none exists.
            intent = new Intent(this.activity.getIntent());
        } else {
            intent = new Intent();
        }
        // Both paths set tradeType 1 and isAccountEnable true; only the direct path adds
        // showScrollMenuBraTitle, and only the login path adds next_activity_id.
        if (!AppCore.getInstance().getPreferences().isUserLoginRequired()) {
            intent.putExtra("tradeType", 1);
            intent.putExtra("isAccountEnable", true);
            intent.putExtra("showScrollMenuBraTitle", true);
            TradeNavigator.navigateWithIntent(this.activity, "1-21-1", intent);
            this.activity.finish();
        } else {
            intent.putExtra("tradeType", 1);
            intent.putExtra("isAccountEnable", true);
            intent.putExtra("next_activity_id", "1-21-1");
            // Mode 1 retargets the copied intent with setClass, which keeps its extras; any other
            // value navigates by page id instead.
            if (AppCore.getInstance().getConfigManager().getConfigInt("user_active_mode") == 1) {
                intent.setClass(v.getContext(), UserLoginActivity.class);
                TradeNavigator.startActivityIntent(v.getContext(), intent);
            } else {
                TradeNavigator.navigateWithIntent(v.getContext(), "1-3", intent);
            }
        }
    }
}
