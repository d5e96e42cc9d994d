/*
 * A dialog button handler that only dismisses its own dialog and takes no other action on the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

class VotePsdDialogDismissListener implements DialogInterface.OnClickListener {
    final VotePsdActivity activity;

    VotePsdDialogDismissListener(VotePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

    }
}
