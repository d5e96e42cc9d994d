/*
 * Handles row taps on the un-invest list by opening page "1-21-54-3" with the page's TAG and the
 * tapped fund_code.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Intent;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class UnInvestItemListener implements com.wellebex.winner.trade.views.listview.OnRowActionListener{

    final FundFixedUnInvestPage page;

    UnInvestItemListener( FundFixedUnInvestPage fixeduninvestpage) {
        page = fixeduninvestpage;
    }

    @Override
    public void onMenuClick(TitleListAdapter titleListAdapter, MenuItem menuItem, int i, int j) {
    }

    @Override
    public void onRowOperate(int i) {
        // Taps are ignored unless fundQuery is a TradeQueryController. Only that type exposes the
        // current response whose cursor is moved to row i before fund_code is read.
        if (page.fundQuery instanceof TradeQueryController) {
            FundListResponse response = ((TradeQueryController) page.fundQuery).getCurrentResponse();
            response.setPosition(i);
            String s = response.getString("fund_code");
            Intent intent = new Intent();
            intent.putExtra("TAG", page.TAG);
            intent.putExtra("fund_code", s);
            TradeNavigator.navigateWithIntent(page.getContext(), "1-21-54-3", intent);
        }
    }
}
