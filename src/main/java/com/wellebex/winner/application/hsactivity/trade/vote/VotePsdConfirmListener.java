package com.wellebex.winner.application.hsactivity.trade.vote;

import android.content.DialogInterface;

import com.wellebex.sdk.comm.packet.trade.stock.vote.VotePasswordPacket;

/**
 * Holds the message and request built before the dialog opened, so confirming sends that same
 * request object.
 */
class VotePsdConfirmListener implements DialogInterface.OnClickListener {
    final VotePsdActivity activity;
    final String message;
    final VotePasswordPacket request;

    VotePsdConfirmListener(VotePsdActivity activity, String message, VotePasswordPacket request) {
        this.activity = activity;
        this.message = message;
        this.request = request;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmPassword(message, request);
    }
}
