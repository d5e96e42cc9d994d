/*
 * Listener given to the main soft keyboard, overriding three no-op callbacks from
 * TradeNoOpListener. onPause takes a MyStockView out of edit mode. onPrepare opens the chosen
 * stock's detail or index page from the calling activity. onDestroy starts AddSiteActivity from
 * the main activity.
 */
package com.wellebex.winner.application.hsactivity.hsmain;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.titlebar.ViewNavigator;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.trade2.TradeNoOpListener;
import com.wellebex.winner.userinfo.setting.AddSiteActivity;

class MainSiteCallback extends TradeNoOpListener {
    final HsMainActivity activity;

    MainSiteCallback(HsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        // The class is compared exactly, so subclasses of MyStockView are not taken out of edit
        // mode.
        if (ViewNavigator.getInstance().getCurrentView() != null
                && ViewNavigator.getInstance().getCurrentView().getClass() == MyStockView.class) {
            ((MyStockView) ViewNavigator.getInstance().getCurrentView()).setPageEditMode(false);
        }
    }

    @Override
    public void onPrepare(Activity host, StockInfo info) {
        ActivityNavigator.openStockDetailOrIndex(host, info);
    }

    @Override
    public void onDestroy() {
        Intent intent = new Intent(activity, AddSiteActivity.class);
        activity.startActivity(intent);
    }
}
