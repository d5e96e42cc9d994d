/*
 * Switches the pager to page 0, the code form, with smooth scrolling, and focuses its phone field.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

class VerifyTabClickListener implements View.OnClickListener {
	final UserLoginActivity activity;
	VerifyTabClickListener(UserLoginActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view){
		this.activity.viewPager.setCurrentItem(0, true);
		this.activity.phoneEdit.requestFocus();
	}
}
