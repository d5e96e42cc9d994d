/*
 * Shows the activity's keyboard when the watched field gains focus and hides it when the field
 * loses focus, so the keyboard follows focus.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

class KeyboardFocusListener implements android.view.View.OnFocusChangeListener {
    final TranOTCBaseSellActivity activity;

    KeyboardFocusListener(TranOTCBaseSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideKeyboard();
        } else {
            activity.showKeyboard();
        }

    }
}
