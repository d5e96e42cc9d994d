/*
 * On a successful send-code reply, posts ShowVerifyTaskRunnable to the login activity's handler to
 * start the countdown, and shows the code-sent toast.
 */
package com.wellebex.winner.userinfo.login;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class SendVerifyCodeCallback extends UserInfoCallback {
    final SendVerifyCodeClickListener owner;
    
    SendVerifyCodeCallback(SendVerifyCodeClickListener owner) {
    	super();
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Call call, Response response) throws IOException{
	    if(response.isSuccessful()){
		    this.owner.activity.handler.post(new ShowVerifyTaskRunnable(this));
	    	LoginToasts.showVerifyCodeSent();
	    }
	    // Runs for every status, including after the success branch.
	    super.onResponse(call, response);

    }
}
