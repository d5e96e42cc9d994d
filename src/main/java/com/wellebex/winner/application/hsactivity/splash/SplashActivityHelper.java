/*
 * Adapts TradeNoOpListener for the splash flow by routing trade callbacks into app navigation:
 * intents are forwarded under route 1-80, a refreshed stock opens its detail or index page, and
 * the menu bar is taken from the shared TitleBarManager instance.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.application.titlebar.TitleBarManager;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.trade2.TradeNoOpListener;

/**
 * Desc: view助手
 */
class SplashActivityHelper extends TradeNoOpListener {

    final SplashController host;

    SplashActivityHelper(SplashController host) {
        this.host = host;
    }

    /**
     * Empty body, so pause callbacks have no effect here.
     */
    @Override
    public void onPause() {
    }

    @Override
    public void handleIntent(Context context,
                             final Intent intent) {
        ActivityNavigator.navigateWithIntent(context, "1-80", intent);
    }

    @Override
    public void onRefresh(final Activity context,
                          StockInfo info) {
        ActivityNavigator.openStockDetailOrIndex(context,info);
    }

    @Override
    public ScrollMenuBar getMenuBar() {
        return TitleBarManager.getInstance().getTopBar();
    }

}
