/*
 * Click handler for the purchase button in WebViewGeneralActivity. If login is needed, it opens a
 * login route chosen by user_active_mode, passes the purchase screen id as the next step, and
 * finishes the activity. Otherwise it packs the current items under purchase_all and navigates.
 * Accounts of type 1 go straight to the purchase screen. Other accounts pass through screen 1-21-1
 * with next_activity_id and tradeType 1, optionally logging an analytics event.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;

class PurchaseClickListener implements View.OnClickListener {

    final WebViewGeneralActivity activity;

    PurchaseClickListener(WebViewGeneralActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Read before the login check but used only in the logged-in branch. A null account is
        // treated like any non-type-1 account.
        AccountInfo currentAccount = AppCore.getInstance().getStockDataManager().getCurrentAccount();
        if (AppCore.getInstance().getPreferences().needsLogin()) {
            Intent intent = new Intent();
            intent.putExtra("next_activity_id", "1-21-4-14-10");
            if (AppCore.getInstance().getConfigManager().getInt("user_active_mode") == 1) {
                intent.setClass(activity, UserLoginActivity.class);
                TradeNavigator.startActivityIntent(activity, intent);
            } else {
                TradeNavigator.navigateWithIntent(activity, "1-3", intent);
            }
            activity.finish();
        } else {
            if (currentAccount != null && currentAccount.getAccountData().getType() == 1) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Prefers the calendar list's items and falls back to stockItems when the list or
                // its items are null. Both casts require the list object to be Serializable.
                if (activity.calendarListView != null && activity.calendarListView.getItems() != null) {
                    bundle.putSerializable("purchase_all", (Serializable) activity.calendarListView.getItems());
                } else {
                    bundle.putSerializable("purchase_all", (Serializable) activity.stockItems);
                }
                intent.putExtras(bundle);
                TradeNavigator.navigateWithIntent(activity, "1-21-4-14-10", intent);
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                if (activity.calendarListView != null && activity.calendarListView.getItems() != null) {
                    bundle.putSerializable("purchase_all", (Serializable) activity.calendarListView.getItems());
                } else {
                    bundle.putSerializable("purchase_all", (Serializable) activity.stockItems);
                }
                // The analytics event is sent only when this config string equals "1".
                if (AppCore.getInstance().getConfigManager().getString("talkigdata_enable")
                        .equals("1")) {
                    TCAgent.onEvent(v.getContext(), "300057", "批量申购");
                }
                intent.putExtra("next_activity_id", "1-21-4-14-10");
                intent.putExtras(bundle);
                intent.putExtra("tradeType", 1);
                TradeNavigator.navigateWithIntent(activity, "1-21-1", intent);
            }
        }
    }

}
