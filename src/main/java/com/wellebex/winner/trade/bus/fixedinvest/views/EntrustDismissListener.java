/*
 * Re-enables the end-date view when a dialog is dismissed, which undoes the disabling done by
 * EntrustClickListener.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.DialogInterface;

class EntrustDismissListener implements DialogInterface.OnDismissListener {

    final FundFixedInvestEntrustView entrustView;

    EntrustDismissListener(FundFixedInvestEntrustView view) {
        entrustView = view;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface) {
        entrustView.endDateView.setEnabled(true);
    }
}
