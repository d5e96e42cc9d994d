/*
 * Reports event "300003" through TCAgent whenever focus on the attached field changes, whether it
 * is gained or lost, but only while the "talkigdata_enable" config equals "1".
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.application.base.AppCore;
import com.tendcloud.tenddata.TCAgent;

class LoginFieldFocusListener implements View.OnFocusChangeListener {
    final LoginActivity loginActivity;

    LoginFieldFocusListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(v.getContext(), "300003");
        }
    }
}
