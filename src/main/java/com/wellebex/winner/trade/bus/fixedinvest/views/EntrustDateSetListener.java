/*
 * Writes a picked date into the entrust view's end-date field as one digit string.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class EntrustDateSetListener implements DatePickerDialog.OnDateSetListener {

    final FundFixedInvestEntrustView entrustView;

    EntrustDateSetListener(FundFixedInvestEntrustView view) {
        entrustView = view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int j, int k) {
        // Builds the date as yyyyMMdd (the picker's month is zero-based)
        String s = String.valueOf(i);
        int l = j + 1;
        // Month and day are padded to two digits, so month index 0 and day 7 give "01" and "07"
        // after the year. The year is appended as is, without padding.
        if (l < 10)
            s = (new StringBuilder(String.valueOf(s))).append("0").toString();
        s = (new StringBuilder(String.valueOf(s))).append(l).toString();
        if (k < 10)
            s = (new StringBuilder(String.valueOf(s))).append("0").toString();
        s = (new StringBuilder(String.valueOf(s))).append(k).toString();
        entrustView.endDateView.setText(s);
    }
}
