package com.wellebex.winner.trade.base;

import android.content.DialogInterface;

/**
 * Handler for the exit dialog's cancel-labelled button; it does nothing, so the dialog closes and
 * the screen stays.
 */
class ExitDialogNegativeListener implements DialogInterface.OnClickListener {
    final AppropriatenessMatchActivity activity;

    ExitDialogNegativeListener(AppropriatenessMatchActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
