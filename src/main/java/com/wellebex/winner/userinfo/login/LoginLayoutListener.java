/*
 * Watches layout passes of the login root frame to tell when the soft keyboard opens or closes,
 * and moves the login form to match.
 */
package com.wellebex.winner.userinfo.login;

import android.view.ViewTreeObserver;

class LoginLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final UserLoginActivity activity;
	
	LoginLayoutListener(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout(){
        // keyboardHeight starts at 0, so the first pass stores the full root height as the
        // reference that later passes compare with.
        if (this.activity.keyboardHeight == 0) {
            this.activity.keyboardHeight = this.activity.rootFrame.getHeight();
        }
		
        // a root smaller than its first measured height means the keyboard is shown
        if (this.activity.rootFrame.getHeight() < this.activity.keyboardHeight) {
            this.activity.moveLayoutDown();
        } else {
            this.activity.moveLayoutUp();
        }
	}
}
