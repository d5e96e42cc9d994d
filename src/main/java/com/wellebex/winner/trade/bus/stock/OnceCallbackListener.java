/*
 * On the first click only, dismisses the dialog and asks the page to request the sell agreement;
 * later clicks on the same instance do nothing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class OnceCallbackListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;
    boolean clicked;

    OnceCallbackListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!clicked) {
            clicked = true;
            dialog.dismiss();
            page.requestSellAgreement();
        }
    }
}
