/*
 * Runs on the activity's handler after a code is sent. A new VerifyCodeTask is bound to the
 * getVerifyText view and executed, overwriting the verifyTask reference.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.support.VerifyCodeTask;

class SendPhoneCodeRunnable implements Runnable {
    final SendPhoneCodeCallback owner;

    SendPhoneCodeRunnable(SendPhoneCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.verifyTask = new VerifyCodeTask();
        owner.owner.activity.verifyTask.setTextView(owner.owner.activity.getVerifyText);
        owner.owner.activity.verifyTask.execute();
    }
}
