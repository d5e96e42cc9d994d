/*
 * Opens the plan setting screen from the home screen's action button, passing only the home
 * screen's tag under TAG; with no fromActivity extra, the setting screen starts in create mode.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

class FundInvestEntryClickListener implements View.OnClickListener {
    
    final FundFixedInvestActivity activity;
    
    FundInvestEntryClickListener(FundFixedInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("TAG", activity.tag);
        TradeNavigator.navigateWithIntent(activity, "1-21-54-3", intent);
    }
}
