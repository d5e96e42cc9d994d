/*
 * Handles a quantity picked in one row's spinner. The picked item's text, trimmed and with every
 * "-" removed, becomes that record's issue volume. A purchase order request is then sent for the
 * record's code, issue price, market and volume. The value that sendPurchaseOrder returns is
 * stored in amountByCode under the code, replacing any earlier one.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.trade.bus.ipo.model.IpoRecord;

/**
 * Spinner下拉选择申购数量监听器
 */
class PurchaseAllItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final PurchaseAllActivity activity;
    final IpoRecord adapter;

    PurchaseAllItemSelectedListener(PurchaseAllActivity activity, IpoRecord adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long id) {
        // The selected view is cast to TextView, so the spinner's item layout must be a TextView.
        String data = ((TextView) arg1).getText().toString().trim();
        this.adapter.setIssueVolume(StringUtils.removeAll(data, "-"));
        activity.amountByCode.put(this.adapter.getCode(), activity.sendPurchaseOrder(
                this.adapter.getCode(), this.adapter.getIssuePrice(),
                this.adapter.getMarket(), this.adapter.getIssueVolume()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
