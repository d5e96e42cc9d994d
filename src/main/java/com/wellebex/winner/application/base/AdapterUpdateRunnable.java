/*
 * Runs on the UI thread once new stocks are parsed. It binds their name and code maps to the
 * popup's list, then shows the popup only if both checks pass.
 */
package com.wellebex.winner.application.base;

import android.widget.SimpleAdapter;

import com.wellebex.stockwinner.dhzq.R;

class AdapterUpdateRunnable implements Runnable {
    final NewStockCallback callbackHolder;

    AdapterUpdateRunnable(NewStockCallback callbackHolder) {
        this.callbackHolder = callbackHolder;
    }

    @Override
    public void run() {
        // The key array pairs stock_name with tv_stock_name and stock_code with tv_stock_code;
        // these keys must match the ones NewStockCallback puts in each map.
        this.callbackHolder.popup.listView.setAdapter(new SimpleAdapter(this.callbackHolder.popup.activity, this.callbackHolder.popup.stockMaps,
                R.layout.item_list_two_element, new String[]{"stock_name", "stock_code"}, new int[]{R.id.tv_stock_name, R.id.tv_stock_code}));
        // The date check runs first, so it records the new date even when hasStocks then keeps the
        // popup hidden.
        if (this.callbackHolder.popup.checkAndUpdateStockDate() && this.callbackHolder.popup.hasStocks()) {
            this.callbackHolder.popup.showPopup();
        }
    }
}
