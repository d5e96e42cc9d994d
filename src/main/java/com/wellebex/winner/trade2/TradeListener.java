/*
 * Hooks a host screen registers through TradeNavigator.setListener, which stores them in the
 * static TradeNavigator.listener; TradeNoOpListener implements them all as no-ops.
 */
package com.wellebex.winner.trade2;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.info.item.ScrollMenuBar;
import com.wellebex.winner.model.StockInfo;

public interface TradeListener
{
    ScrollMenuBar getMenuBar();

    void onDestroy();

    void onPause();

    boolean isEnabled();

    void onPrepare(Activity context, StockInfo stock);

    void onRefresh(Activity context, StockInfo stock);
}
