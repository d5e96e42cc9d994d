/*
 * Text-change watcher for the login screen that ignores every change; it stores the activity it
 * was given but never uses it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

class EmptyLoginCallback implements InputWatcher {
    final LoginActivity activity;

    EmptyLoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s) {
    }
}
