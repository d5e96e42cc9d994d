/*
 * Row-action listener for NetWorthPage that opens a detail dialog for the tapped row of the page's
 * response. The DetailDialog is created on the first tap and stored on the page, so later taps
 * reuse it. Menu clicks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import com.wellebex.winner.application.hsactivity.trade.base.items.DetailDialog;
import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class NetWorthDetailListener implements OnRowActionListener {

    final NetWorthPage page;

    NetWorthDetailListener(NetWorthPage netWorthPage) {
        this.page = netWorthPage;
    }

    @Override
    public void onRowOperate(int rowIndex) {
        if (this.page.tradeItem == null) {
            this.page.tradeItem = new DetailDialog(this.page.getContext());
        }
        this.page.tradeItem.setDialogTitle("详情");
        // The whole response and the row index are passed together, so page.response must already
        // hold the reply that NetWorthQueryHandler stores.
        this.page.tradeItem.setData(this.page.response, rowIndex);
        this.page.tradeItem.show();
    }

    @Override
    public void onMenuClick(TitleListAdapter subParent, MenuItem menuItem, int option, int rowIndex) {
    }
}
