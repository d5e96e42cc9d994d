/*
 * Dialog button handler that dismisses the dialog first, then calls setProgressVisible(true) on
 * the entrust page.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class ReloadOnClickListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;

    ReloadOnClickListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        page.setProgressVisible(true);
    }
}
