/*
 * Handles the buy button on the IPO stock detail screen. A guest user's current intent is marked
 * with a next-activity id and sent either to the login activity or to a route, depending on the
 * user_active_mode setting, and the detail activity closes. A signed-in user with no current trade
 * session is redirected the same way to another route. Otherwise a non-empty amount opens an IPO
 * confirm dialog, and an empty amount only shows a toast.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.bus.ipo.confirm.IpoConfirmDialog;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

class IPOStockDetailBuyClickListener implements View.OnClickListener {
    final IPOStockDetailActivity activity;

    IPOStockDetailBuyClickListener(IPOStockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String price = activity.purchaseAmount.getAmountText();
        if (!AppCore.getInstance().getPreferences().isGuestUser()) {
            if (AppCore.getInstance().getStockDataManager().getCurrentSession() == null) {
                Intent intent = activity.getIntent();
                intent.putExtra("next_activity_id",
                        "1-94-1");
                TradeNavigator.navigateWithIntent(activity, "1-21-1",
                        intent);
                activity.finish();
                return;
            }
            if (price != null && !price.equals("")) {
                // Only the first entry receives the amount, so stockList must hold at least one
                // item here; the dialog still gets the whole list, with batch mode off.
                activity.stockList.get(0).setWorthValue(price);
                IpoConfirmDialog dialog = new IpoConfirmDialog(activity);
                dialog.setPurchaseList(activity.stockList);
                dialog.setBatchMode(false);
                dialog.show();
            } else {
                StringUtils.showToast("申购数量应该大于0");
            }
        } else {
            Intent intent = activity.getIntent();
            intent.putExtra("next_activity_id",
                    "1-94-1");
            if (AppCore.getInstance().getConfigManager().getInt(
                    "user_active_mode") == 1) {
                intent.setClass(activity,
                        UserLoginActivity.class);
                TradeNavigator.startActivityIntent(
                        activity, intent);
            } else {
                TradeNavigator.navigateWithIntent(activity,
                        "1-3", intent);
            }
            activity.finish();
        }
    }
}
