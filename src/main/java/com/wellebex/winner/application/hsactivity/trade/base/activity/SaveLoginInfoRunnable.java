package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.model.LoginInfo;
import com.wellebex.winner.navigation.ConfigStore;

/**
 * Keeps the user code of a login for the current trade type (usercode<i>) when the account is
 * remembered, and forgets it otherwise.
 */
class SaveLoginInfoRunnable implements Runnable {
    final LoginActivity loginActivity;
    final LoginInfo loginInfo;
    final ConfigStore config;
    final boolean remember;

    SaveLoginInfoRunnable(LoginActivity activity, LoginInfo loginInfo, ConfigStore config, boolean remember) {
        this.loginActivity = activity;
        this.loginInfo = loginInfo;
        this.config = config;
        this.remember = remember;
    }

    @Override
    public void run() {
        String key = "usercode" + this.loginActivity.selectedTradeTypeIndex;
        synchronized (this.config) {
            if (this.remember && this.loginInfo != null) {
                this.config.put(key, this.loginInfo.getUserCode(), null);
            } else {
                this.config.remove(key);
            }
        }
    }
}
