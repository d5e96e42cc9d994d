/*
 * Holds an order FieldParser until the user confirms: the first click dismisses the dialog and
 * hands that order to page.handleRequest, and the confirmed flag makes later clicks, such as a
 * fast double tap, do nothing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.base.FieldParser;

class OnceConfirmListener implements DialogInterface.OnClickListener {

    private boolean confirmed;

    final FieldParser order;
    final AbstractTradeStockEntrustPage page;
    
    OnceConfirmListener(AbstractTradeStockEntrustPage page, FieldParser order) {
        this.page = page;
        this.order = order;
        confirmed = false;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!confirmed) {
            confirmed = true;
            dialog.dismiss();
            page.handleRequest(order);
        }
    }
};
