/*
 * Submit handler for ModifyPhoneNumAcitivity that only calls goBack; it sends no request and
 * ignores the clicked view.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

class ModifyPhoneSubmitListener implements View.OnClickListener {
    final ModifyPhoneNumAcitivity activity;

    ModifyPhoneSubmitListener(ModifyPhoneNumAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
