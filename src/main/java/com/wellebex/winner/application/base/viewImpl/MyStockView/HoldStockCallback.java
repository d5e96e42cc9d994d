/*
 * Trade listener that takes the my-stock page out of edit mode on pause and opens a stock's detail
 * or index screen on prepare. It reports itself as not enabled through isEnabled.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.app.Activity;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.trade2.TradeNoOpListener;

class HoldStockCallback extends TradeNoOpListener {
    final MyStockView view;

    HoldStockCallback(MyStockView view) {
        this.view = view;
    }

    @Override
    public void onPause() {
        view.setPageEditMode(false);
    }

    @Override
    public void onPrepare(Activity activity, StockInfo model) {
        ActivityNavigator.openStockDetailOrIndex(activity, model);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
