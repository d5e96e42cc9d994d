/*
 * Dialog button handler that, on click, calls onPageShown and then requestAccountInfo on the
 * fraction-sell page it holds.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

class FractionSellClickListener implements DialogInterface.OnClickListener {
    final HKFractionSellPage page;

    FractionSellClickListener(HKFractionSellPage fractionSellPage) {
        page = fractionSellPage;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.page.onPageShown();
        this.page.requestAccountInfo();
    }
}
