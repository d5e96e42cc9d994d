/*
 * Runs on the activity's handler. It creates a fresh VerifyCodeTask, binds it to verifyCodeButton
 * and executes it, overwriting the verifyTask reference.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.support.VerifyCodeTask;

class SendCodeRunnable implements Runnable {
    final SendCodeCallback owner;

    SendCodeRunnable(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.verifyTask = new VerifyCodeTask();
        owner.owner.activity.verifyTask.setTextView(owner.owner.activity.verifyCodeButton);
        owner.owner.activity.verifyTask.execute();
    }
}
