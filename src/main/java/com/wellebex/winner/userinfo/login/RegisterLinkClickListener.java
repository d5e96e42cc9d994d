/*
 * Starts UserRegisterActivity from the verification code page's register text, then calls goBack
 * on the login activity, matching RegisterButtonClickListener on the password page.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.userinfo.register.UserRegisterActivity;

class RegisterLinkClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    RegisterLinkClickListener(UserLoginActivity activity) {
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
