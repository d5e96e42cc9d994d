/*
 * Switches the pager to page 1, the password form added second in initData, with smooth scrolling,
 * and focuses its phone field.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

class PasswordTabClickListener implements View.OnClickListener {
	final UserLoginActivity activity;
	PasswordTabClickListener(UserLoginActivity activity) {
		super();	
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view){
	     this.activity.viewPager.setCurrentItem(1, true);
	     this.activity.passwordPhoneEdit.requestFocus();
	}
}
