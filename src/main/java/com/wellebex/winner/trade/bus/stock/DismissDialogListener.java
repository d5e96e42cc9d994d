/*
 * Dialog button handler whose only effect is dismissing the clicked dialog; nothing on the page is
 * touched.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;

    DismissDialogListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
