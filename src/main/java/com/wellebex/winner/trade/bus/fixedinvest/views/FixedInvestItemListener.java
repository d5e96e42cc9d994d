/*
 * Handles row taps on the fixed-investment list by opening page "1-21-54-2" for the tapped fund.
 * Menu clicks are ignored.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Intent;

import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class FixedInvestItemListener implements OnRowActionListener{

    final FundFixedInvestPage page;

    FixedInvestItemListener(FundFixedInvestPage fixedinvestpage) {
        page = fixedinvestpage;
    }

    @Override
    public void onMenuClick(TitleListAdapter titleListAdapter,
                            MenuItem menuItem, int i, int j) {
    }

    @Override
    public void onRowOperate(int i) {
        // Moves the shared responseData cursor to the tapped row, so that getString reads that
        // row's fund_code. The row index is also passed on as the position extra.
        page.responseData.setPosition(i);
        String s = page.responseData.getString("fund_code");
        Intent intent = new Intent();
        intent.putExtra("fund_code", s);
        intent.putExtra("position", i);
        TradeNavigator.navigateWithIntent(page.getContext(), "1-21-54-2", intent);
    }

}
