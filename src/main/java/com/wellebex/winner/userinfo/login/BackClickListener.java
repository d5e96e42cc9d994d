/*
 * Passes a click to UserLoginActivity.goBack; afterInit attaches it to the login screen's delete
 * icon.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {
      final UserLoginActivity activity;
      
      BackClickListener(UserLoginActivity activity) {
    	  super();
    	  this.activity = activity;
      }
      
      @Override
      public void onClick(View v){
    	  this.activity.goBack();
      }
 }
