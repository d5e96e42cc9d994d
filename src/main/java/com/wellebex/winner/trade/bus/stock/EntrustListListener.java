/*
 * Row action listener for the entrust list: operating on a row passes its position to the page's
 * applyParams, while menu clicks have no effect, so only row operations ever reach the page.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.MenuItem;
import com.wellebex.winner.trade.views.listview.OnRowActionListener;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

class EntrustListListener implements OnRowActionListener {
    final AbstractTradeStockEntrustPage page;

    EntrustListListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onRowOperate(int position) {
        page.applyParams(position);
    }

    @Override
    public void onMenuClick(TitleListAdapter adapter, MenuItem item, int row,
            int position) {
    }
}
