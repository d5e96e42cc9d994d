/*
 * Click handler that starts the site speed test in AddressSelectActivity; the clicked view is
 * ignored.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

class AddressSelectButtonListener implements View.OnClickListener {
    final AddressSelectActivity activity;

    AddressSelectButtonListener(AddressSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSpeedTest();
    }
}
