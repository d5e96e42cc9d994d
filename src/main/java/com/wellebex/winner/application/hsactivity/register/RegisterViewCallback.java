/*
 * Links each register view to the activity. onStart and onFinish show and dismiss the progress
 * dialog, and onSubmit sets a config flag, then lets the activity choose the next screen. Data
 * passed to onResult is ignored.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.register.views.RegisterCallback;

class RegisterViewCallback implements RegisterCallback {
    final PhoneNumLoginActivity activity;

    RegisterViewCallback(PhoneNumLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {

        activity.showProgressDialog();
    }

    @Override
    public void onResult(Object data) {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSubmit() {
        // Stored before handleNextActivity runs, because that call may finish the activity.
        AppCore.getInstance().getConfig().putPref("key_is_register_unsyn_my_stock", "true");
        activity.handleNextActivity();
    }

    @Override
    public void onFinish() {

        activity.dismissProgressDialog();
    }
}
