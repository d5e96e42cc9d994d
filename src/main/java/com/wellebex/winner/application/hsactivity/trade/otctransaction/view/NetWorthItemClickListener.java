/*
 * Sub-item click listener for NetWorthPage. It records the tapped item index on the page and, for
 * item 0, calls TradeNavigator.routeActivity with a fixed route key and an Intent carrying the
 * row's prod_code. The row data comes from the controller's current response, so nothing is routed
 * unless page.query is a TradeQueryController.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.Intent;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.OnSubClickListener;

class NetWorthItemClickListener implements OnSubClickListener {

    final NetWorthPage page;

    NetWorthItemClickListener(NetWorthPage netWorthPage) {
        this.page = netWorthPage;
    }

    @Override
    public void onSubClick(int headerIndex, int itemIndex) {
        this.page.position = itemIndex;
        if (this.page.query instanceof TradeQueryController) {
            FundListResponse response1 = ((TradeQueryController) this.page.query).getCurrentResponse();
            // headerIndex selects the row that the getString call below reads.
            response1.setIndex(headerIndex);
            if (itemIndex != -1 && itemIndex == 0) {
                Intent intent = new Intent();
                intent.putExtra("prod_code", response1.getString("prod_code"));
                TradeNavigator.routeActivity(this.page.getContext(), "1-21-21-5-6", intent);
            }
        }
    }
}
