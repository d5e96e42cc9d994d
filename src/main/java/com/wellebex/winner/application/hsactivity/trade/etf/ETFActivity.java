/*
 * ETF trading menu that opens each entry by route through TradeNavigator and passes the entry's
 * title as the "title" intent extra.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeTabCallback;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.navigation.TradeNavigator;

public class ETFActivity extends TradeMainActivity implements TradeTabCallback {

    @Override
    protected void startActivityWithTitle(String route, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // With a null route nothing opens, and the prepared intent is dropped.
        if (route != null)
            TradeNavigator.navigateWithIntent(this, route, intent);
    }
}
