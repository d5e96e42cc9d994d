/*
 * Text watcher that keeps the balance input a well-formed amount: at most two decimals, a zero
 * added before a lone point, and a leading zero dropped before another digit.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.text.Editable;
import android.text.TextWatcher;

class AmountTextWatcher implements TextWatcher {
    final FundFixedInvestEntrustView entrustView;

    AmountTextWatcher(FundFixedInvestEntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * 输入的金额只保留两位小数
     *
     * @param s
     * @param start
     * @param before
     * @param count
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s .toString().contains(".")) {
            // Counts the characters after the point, for example "12.345" gives 6 - 1 - 2 = 3 > 2,
            // so the text is cut to "12.34" and the cursor moved to its end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                entrustView.balanceInput.setText(s);
                entrustView.balanceInput.setSelection(s.length());
            }
        }
        // Only text that trims to a single "." becomes "0.", with the cursor placed after the
        // point.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            entrustView.balanceInput.setText(s);
            entrustView.balanceInput.setSelection(2);
        }
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            // For example "05" becomes "5", while "0.5" keeps its zero.
            if (!s.toString().substring(1, 2).equals(".")) {
                entrustView.balanceInput.setText(s
                        .subSequence(1, s.length()));
                entrustView.balanceInput.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
