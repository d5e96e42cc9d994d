/*
 * Handles the purchase-all button. It records the current quote init date so the popup won't show
 * again for that date, routes to the trade screen, then dismisses the popup.
 */
package com.wellebex.winner.application.base;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.cache.version.AppConfig;
import com.wellebex.winner.navigation.TradeNavigator;

class PurchaseClickListener implements View.OnClickListener {
    final NewStockPopup popup;

    PurchaseClickListener(NewStockPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        AppConfig config = AppCore.getInstance().getConfigManager();
        config.putString("new_stock_date", config.getString("quote_init_date"));
        Intent intent = new Intent();
        intent.putExtra("tradeType", 1);
        intent.putExtra("isHomeNewStock", true);
        TradeNavigator.routeActivity(this.popup.activity, "1-21-4-14-10", intent);
        // Dismissing also restores the window alpha through PopupDismissListener.
        this.popup.popupWindow.dismiss();
    }
}
