/*
 * Sets the helper's confirm button to the captured enabled value when run; it is posted through
 * the helper's responseHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

class SetEnabledRunnable implements Runnable {
    final OtcContractHelper helper;
    final boolean enabled;

    SetEnabledRunnable(OtcContractHelper helper, boolean enabled) {
        this.helper = helper;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        helper.confirmButton.setEnabled(enabled);
    }
}
