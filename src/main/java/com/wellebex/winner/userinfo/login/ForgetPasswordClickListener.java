/*
 * Opens UserForgetActivity when the password page's forgot-password text is clicked; unlike the
 * register listeners, it does not call goBack on the login activity.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.setting.UserForgetActivity;

class ForgetPasswordClickListener implements View.OnClickListener {
	  final UserLoginActivity activity;
 ForgetPasswordClickListener(UserLoginActivity activity){
	 super();
	 this.activity = activity;
 }
 
 @Override
 public void onClick(View view){
	 Intent intent = new Intent(this.activity, UserForgetActivity.class);
	 this.activity.startActivity(intent);
 }
}
