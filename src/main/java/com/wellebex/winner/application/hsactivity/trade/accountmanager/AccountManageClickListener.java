/*
 * Single click handler for the account settings screen that dispatches on the clicked view's id.
 * Switching accounts opens SwitchSessionActivity and closes this screen, the default-type row
 * toggles the popup menu, and logout calls the data manager's logout and closes the screen. Ids
 * 100 and 101 are the popup menu items, which set the default trade type.
 */
package com.wellebex.winner.application.hsactivity.trade.accountmanager;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.stockwinner.dhzq.R;

class AccountManageClickListener implements View.OnClickListener {
    final AccountManageActivity activity;

    AccountManageClickListener(AccountManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.account_change_layout) {
            // 切换账号
            Intent accountSwitchIntent = new Intent(activity, SwitchSessionActivity.class);
            accountSwitchIntent.putExtra("activity_id", "");
            activity.startActivity(accountSwitchIntent);
            activity.finish();

        } else if (id == R.id.setting_def_trade) {
            // When hidden, the menu is shown at the bottom center anchored to the view with id
            // main; when already showing, it is dismissed.
            if (!activity.popupWindow.isShowing())
                activity.popupWindow.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            else
                activity.popupWindow.dismiss();
        } else if(id == R.id.logout_btn){
            //从我的账户退出
            AppCore.getInstance().getStockDataManager().logout();
            activity.finish();
        } else if (id == 100) {//普通交易
            if(activity.popupWindow != null && activity.popupWindow.isShowing()){
                activity.popupWindow.dismiss();
            }
            activity.accountTypeView.setText(activity.tradeTypes[0]);
            // Stored as the string 1 for normal trading; AccountManageActivity shows type 1 as
            // tradeTypes[0] when it next builds its views.
            AppCore.getInstance().getConfigManager().putString("hs_setting_default_trade_type", "1");
        } else if (id == 101) {//信用交易
            if(activity.popupWindow != null && activity.popupWindow.isShowing()){
                activity.popupWindow.dismiss();
            }
            activity.accountTypeView.setText(activity.tradeTypes[1]);
            // Stored as 3 for margin trading, which the activity shows as tradeTypes[1].
            AppCore.getInstance().getConfigManager().putString("hs_setting_default_trade_type", "3");
        }
    }
}
