/*
 * Runnable that saves the login account through AccountUtils.saveAccount, as AccountSubmitTask
 * does. It takes the trade type id from the AccountInfo passed in rather than from the activity's
 * current trade type.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ConfigStore;

class PositionSubmitTask implements Runnable {
    final ConfigStore configStore;
    final LoginActivity activity;
    final AccountInfo accountInfo;
    final boolean remember;

    PositionSubmitTask(LoginActivity activity, AccountInfo accountInfo, ConfigStore configStore, boolean remember) {
        this.activity = activity;
        this.accountInfo = accountInfo;
        this.configStore = configStore;
        this.remember = remember;
    }

    public void run() {
        // Only the type id comes from accountInfo; the account text and spinner item are still
        // read from the activity when run executes.
        int value = this.accountInfo.getTradeType().getTypeId();
        StringBuilder builder = (new StringBuilder(this.activity.accountEdit.getText().toString())).append(",").append(value).append(",");
        value = this.activity.accountTypeSpinner.getSelectedItemPosition();
        String entry = builder.append(this.activity.accountTypeSpinner.getAdapter().getItem(value)).toString();
        AccountUtils.saveAccount(this.configStore, entry, this.remember);
    }
}
