/*
 * Starts UserRegisterActivity from the password page's register text and then calls goBack on the
 * login activity; RegisterLinkClickListener does the same for the code page.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.register.UserRegisterActivity;

class RegisterButtonClickListener implements View.OnClickListener {
	final UserLoginActivity activity;
	
	RegisterButtonClickListener(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	     Intent i = new Intent(this.activity, UserRegisterActivity.class);
	     this.activity.startActivity(i);
	     this.activity.goBack();
	}
}
