/*
 * Switches from registration to the login screen by starting UserLoginActivity and then calling
 * the register activity's goBack.
 */
package com.wellebex.winner.userinfo.register;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.login.UserLoginActivity;

class RegisterLoginClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;
    
    RegisterLoginClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivity(intent);
        activity.goBack();
    }
}
