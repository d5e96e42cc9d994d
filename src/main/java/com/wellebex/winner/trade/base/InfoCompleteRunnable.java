/*
 * Runs after a 206 reply: shows a success toast, then reports onVerified to the checker's
 * callback.
 */
package com.wellebex.winner.trade.base;

import com.wellebex.winner.navigation.StringUtils;

class InfoCompleteRunnable implements Runnable {

    final CheckResultHandler owner;

    InfoCompleteRunnable(CheckResultHandler resultHandler) {
        owner = resultHandler;
    }

    @Override
    public void run() {
        StringUtils.showToast(owner.owner.context, "信息完善成功!");
        owner.owner.callback.onVerified();
    }
}
