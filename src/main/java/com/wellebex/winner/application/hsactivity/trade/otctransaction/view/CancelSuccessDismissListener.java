/*
 * Button listener for the cancel-success alert. It queries the owning page again and tells the
 * page's list adapter that its data set has changed.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.content.DialogInterface;

class CancelSuccessDismissListener implements DialogInterface.OnClickListener {

    final CancelSuccessRunnable runnable;

    CancelSuccessDismissListener(CancelSuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        this.runnable.handler.page.loadData();
        this.runnable.handler.page.listAdapter.notifyDataSetChanged();
    }
}
