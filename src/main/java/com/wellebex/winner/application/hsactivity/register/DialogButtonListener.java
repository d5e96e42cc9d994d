/*
 * Handles both buttons of the activity's dialog 5. Pressing OK during an exit confirmation sends a
 * plain request, clears the session, disconnects and finishes the activity; any click then clears
 * exitConfirm.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;
import com.wellebex.winner.network.TradeRequests;

class DialogButtonListener implements DialogInterface.OnClickListener {
    final PhoneNumLoginActivity activity;

    DialogButtonListener(PhoneNumLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (activity.exitConfirm) {
                    // The request is issued before the session is cleared and the network
                    // disconnected.
                    TradeRequests.sendPlainRequest((String) null, "4");
                    AppCore.getInstance().getSession().clear();
                    NetworkSender.disconnect();
                    activity.finish();
                }
                break;
        }
        activity.removeDialog(which);
        // Reset on any button, so the dialog falls back to the plain warning with no cancel
        // button.
        activity.exitConfirm = false;
    }
}
