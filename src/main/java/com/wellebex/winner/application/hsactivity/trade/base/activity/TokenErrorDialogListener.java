package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

/**
 * After the token error notice the password is typed again: the field is emptied and focused.
 */
class TokenErrorDialogListener implements DialogInterface.OnClickListener {
    final LoginActivity loginActivity;

    TokenErrorDialogListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.loginActivity.passwordEdit.setText("");
        this.loginActivity.passwordEdit.requestFocus();
        dialog.dismiss();
    }
}
