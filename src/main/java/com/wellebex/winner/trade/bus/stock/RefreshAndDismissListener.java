/*
 * Dialog button handler that calls setProgressVisible(true) on the entrust page and then dismisses
 * the dialog.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class RefreshAndDismissListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;

    RefreshAndDismissListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.setProgressVisible(true);
        dialog.dismiss();
    }
}
