/*
 * Starts a fresh VerifyCodeTask bound to the get-code text and keeps it in the activity's
 * verifyTask so onDestroy can cancel it. The task runs on the thread pool executor rather than the
 * default serial one.
 */
package com.wellebex.winner.userinfo.login;

import android.os.AsyncTask;

import com.wellebex.winner.userinfo.support.VerifyCodeTask;

class ShowVerifyTaskRunnable  implements Runnable{
	
	final SendVerifyCodeCallback owner;
	ShowVerifyTaskRunnable(SendVerifyCodeCallback owner){
		super();
		this.owner = owner;
	}
	@Override
	public void run(){	
        this.owner.owner.activity.verifyTask = new VerifyCodeTask();
        this.owner.owner.activity.verifyTask.setTextView(this.owner.owner.activity.verifyCodeText);
        this.owner.owner.activity.verifyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
