/*
 * On click, tells the page it is shown again and then requests account information so the fund
 * figures refresh; the dialog is not dismissed here.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

class ConfirmSubmitListener implements DialogInterface.OnClickListener {
    final AbstractTradeStockEntrustPage page;
    
    ConfirmSubmitListener(AbstractTradeStockEntrustPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        page.onPageShown();
        // 刷新资金信息
        page.requestAccountInfo();
    }
};
