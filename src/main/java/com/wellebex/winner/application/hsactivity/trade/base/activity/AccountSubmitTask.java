/*
 * Runnable that saves the login account through AccountUtils.saveAccount. It reads the account
 * text, the activity's current trade type and the account-type spinner when it runs, not when it
 * is built.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ConfigStore;

class AccountSubmitTask implements Runnable {
    final ConfigStore configStore;
    final LoginActivity activity;
    final boolean remember;

    AccountSubmitTask(LoginActivity activity, ConfigStore configStore, boolean remember) {
        this.activity = activity;
        this.configStore = configStore;
        this.remember = remember;
    }

    public void run() {
        int value = this.activity.currentTradeType.getTypeId();
        StringBuilder builder = (new StringBuilder(this.activity.accountEdit.getText().toString())).append(",").append(value).append(",");
        value = this.activity.accountTypeSpinner.getSelectedItemPosition();
        // The item is appended in its string form, so account 123, type id 2 and item Cash give
        // the entry 123,2,Cash.
        String entry = builder.append(this.activity.accountTypeSpinner.getAdapter().getItem(value)).toString();
        AccountUtils.saveAccount(this.configStore, entry, this.remember);
    }
}
