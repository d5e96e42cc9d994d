/*
 * Spinner listener that passes the chosen position straight to switchMode, so the item order sets
 * the mode; when nothing is selected, nothing changes.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.view.View;
import android.widget.AdapterView;

class RationTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final FundFixedInvestEntrustView entrustView;

    RationTypeSelectListener(FundFixedInvestEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        entrustView.switchMode(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
