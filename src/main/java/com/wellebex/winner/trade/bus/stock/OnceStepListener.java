/*
 * On the first click only, dismisses the dialog and asks the page to check sell permission; the
 * clicked flag makes every later click a no-op.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class OnceStepListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;
    boolean clicked;

    OnceStepListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!clicked) {
            clicked = true;
            dialog.dismiss();
            page.checkSellPermission();
        }
    }
}
