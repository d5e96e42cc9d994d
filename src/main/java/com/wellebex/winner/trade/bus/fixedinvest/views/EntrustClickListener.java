/*
 * Opens the end-date picker for the entrust view and disables the date view, so further clicks are
 * ignored until something re-enables it.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.view.View;

class EntrustClickListener implements View.OnClickListener {

    final FundFixedInvestEntrustView entrustView;

    EntrustClickListener(FundFixedInvestEntrustView view) {
        entrustView = view;
    }

    @Override
    public void onClick(View view) {
        if (entrustView.endDateView.isEnabled()) {
            entrustView.showDatePicker(entrustView.endDateView);
            entrustView.endDateView.setEnabled(false);
        }
    }

}
