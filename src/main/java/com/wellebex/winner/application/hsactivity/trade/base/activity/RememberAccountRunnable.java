package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.navigation.ConfigStore;

/**
 * Saves (or, unticked, forgets) the branch and account type positions chosen for the current
 * trade type, under branchno<i> and acctype<i>; it reads the spinners, so it runs on the UI thread.
 */
class RememberAccountRunnable implements Runnable {
    final LoginActivity loginActivity;
    final ConfigStore config;
    final boolean remember;

    RememberAccountRunnable(LoginActivity activity, ConfigStore config, boolean remember) {
        this.loginActivity = activity;
        this.config = config;
        this.remember = remember;
    }

    @Override
    public void run() {
        int index = this.loginActivity.selectedTradeTypeIndex;
        synchronized (this.config) {
            if (this.remember) {
                this.config.put("branchno" + index, String.valueOf(this.loginActivity.branchSpinner.getSelectedItemPosition()), null);
                this.config.put("acctype" + index, String.valueOf(this.loginActivity.accountTypeSpinner.getSelectedItemPosition()), null);
            } else {
                this.config.remove("branchno" + index);
                this.config.remove("acctype" + index);
            }
        }
    }
}
