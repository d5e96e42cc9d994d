/*
 * Holds a message and a request fixed when the dialog is built. Pressing the dialog button passes
 * both to the activity's sendRequest, so nothing is sent until the user confirms.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

import com.wellebex.sdk.common.busi.model.trade.vote.VotePsdRequest;

class VotePsdConfirmListener implements DialogInterface.OnClickListener {
    final VotePsdActivity activity;
    final String message;
    final VotePsdRequest request;

    VotePsdConfirmListener(VotePsdActivity activity, String message, VotePsdRequest request) {
        this.activity = activity;
        this.message = message;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.sendRequest(message, request);
    }
}
