/*
 * Dialog button handler whose only action is calling setProgressVisible(true) on the page; it does
 * not dismiss the dialog itself.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class RefreshClickListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;
    
    RefreshClickListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.setProgressVisible(true);
    }
}
