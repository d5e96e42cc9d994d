/*
 * Runs on the register activity's handler to create a new VerifyCodeTask bound to the get-code
 * text view and start it. The task is kept in verifyTask so that onDestroy can cancel it.
 */
package com.wellebex.winner.userinfo.register;

import com.wellebex.winner.userinfo.support.VerifyCodeTask;

class StartVerifyTimerTask implements Runnable {
    final GetVerifyCodeCallback owner;
    
    StartVerifyTimerTask(GetVerifyCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.verifyTask = new VerifyCodeTask();
        owner.owner.activity.verifyTask.setTextView(owner.owner.activity.getVerifyText);
        owner.owner.activity.verifyTask.execute();
    }
}
