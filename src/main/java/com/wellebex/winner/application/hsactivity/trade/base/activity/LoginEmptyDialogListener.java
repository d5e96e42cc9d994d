/*
 * Dialog click listener whose handler does nothing, so a button using it leaves all handling to
 * the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

class LoginEmptyDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity loginActivity;

    LoginEmptyDialogListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
