/*
 * Limits an edited number to two digits after its first decimal point. Only afterTextChanged acts;
 * the other two callbacks do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.text.Editable;
import android.text.TextWatcher;

class CreditTextWatcher implements TextWatcher {

    final CreditChangeActivity activity;

    CreditTextWatcher(CreditChangeActivity  activity){
        this.activity=activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String prostr = s.toString();
        int pointIndex = prostr.indexOf(".");
        // Deleting inside afterTextChanged fires the watcher again, so one extra digit goes per
        // pass: "1.2345" loses its "4", then its "5", ending at "1.23". Text with no point, or
        // with the point at index 0, is left alone.
        if (pointIndex > 0 && prostr.length() - pointIndex - 1 > 2) {
            s.delete(pointIndex + 3, pointIndex + 4);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
