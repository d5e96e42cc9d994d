/*
 * Runnable that applies the enabled flag fixed at construction to the activity's OK button
 * whenever it is run.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

class EnableButtonTask implements Runnable {
    final FundFixedUnInvestSettingActivity activity;
    final boolean enabled;

    EnableButtonTask(FundFixedUnInvestSettingActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        activity.okButton.setEnabled(enabled);
    }
}
