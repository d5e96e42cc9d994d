/*
 * Dialog button handler that dismisses the clicked dialog and afterwards calls
 * setProgressVisible(true) on the entrust page.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class ReloadAfterDismissListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;

    ReloadAfterDismissListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        page.setProgressVisible(true);
    }
}
