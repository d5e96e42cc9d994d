/*
 * Click handler that forwards the batch purchase button click to the activity's confirmPurchase,
 * with no checks of its own.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * 一键批量申购按钮点击监听器
 */
class PurchaseAllClickListener implements View.OnClickListener {
    final PurchaseAllActivity activity;

    PurchaseAllClickListener(PurchaseAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmPurchase();
    }
}
