/*
 * Writes one account record back to the config store as a comma-joined string through
 * AccountUtils.saveAccount.
 */
package com.wellebex.winner.userinfo.account;

import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountRecord;
import com.wellebex.winner.navigation.AccountUtils;
import com.wellebex.winner.navigation.ConfigStore;

/*package*/ class SaveAccountRunnable implements Runnable {

    final UserInfoAccountEditActivity activity;

    final AccountRecord accountItem;

    final ConfigStore configStore;


    SaveAccountRunnable(UserInfoAccountEditActivity activity,
        final AccountRecord accountItem, final ConfigStore configStore) {
        this.activity = activity;
        this.accountItem = accountItem;
        this.configStore = configStore;

    }

    @Override
    public void run() {
        String type = accountItem.getType();
        // Same account,type,extra layout that loadAccounts splits; account 123, type 1 and an
        // empty extra give 123,1, with a trailing comma.
        String data = accountItem.getAccount() + "," + type + ","
                + accountItem.getExtra();
        // 存储账号
        AccountUtils.saveAccount(configStore, data, false);
    }
}
