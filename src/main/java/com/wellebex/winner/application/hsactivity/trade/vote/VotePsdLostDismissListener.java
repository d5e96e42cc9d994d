/*
 * After the "password reported lost" tip is dismissed, clears the activity's check code through
 * clearCheckCode.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import com.wellebex.winner.application.hsactivity.base.items.pickerview.OnTipDismissListener;

class VotePsdLostDismissListener implements OnTipDismissListener {
    final VotePsdResponseHandler parent;

    VotePsdLostDismissListener(VotePsdResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss() {
        parent.activity.clearCheckCode();
    }
}
