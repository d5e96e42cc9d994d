package com.wellebex.winner.application.hsactivity.trade.stock;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount is a whole number of fund units: leading zeros are dropped as they are typed.
 */
class FundMergeAmountWatcher implements TextWatcher {
    final FundMergeActivity activity;

    FundMergeAmountWatcher(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && s.charAt(0) == '0') {
            String trimmed = s.toString().replaceFirst("^0+", "");
            s.replace(0, s.length(), trimmed);
        }
    }
}
