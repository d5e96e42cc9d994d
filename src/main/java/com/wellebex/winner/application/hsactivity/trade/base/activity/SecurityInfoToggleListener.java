/*
 * Saves the inverse of the checkbox into the "trade_login_show_security_info" config, so the box
 * works as a do-not-show switch: checked writes "false" and unchecked writes "true". Both values
 * are stored as strings.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.AppCore;

class SecurityInfoToggleListener implements CompoundButton.OnCheckedChangeListener {
    final LoginActivity loginActivity;

    SecurityInfoToggleListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppCore.getInstance().getConfigManager().setConfig("trade_login_show_security_info", "false");
        } else {
            AppCore.getInstance().getConfigManager().setConfig("trade_login_show_security_info", "true");
        }
    }
}
