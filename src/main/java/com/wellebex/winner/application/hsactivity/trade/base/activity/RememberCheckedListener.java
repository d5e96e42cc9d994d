/*
 * Reports event "300006" through TCAgent each time the attached checkbox is toggled, in either
 * direction, when the "talkigdata_enable" config is "1"; the checked state itself is not stored
 * here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class RememberCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity loginActivity;

    RememberCheckedListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(buttonView.getContext(), "300006");
        }
    }
}
