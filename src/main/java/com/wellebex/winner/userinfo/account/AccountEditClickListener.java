/*
 * Opens the account edit screen on click by starting UserInfoAccountEditActivity from the account
 * manager activity given to the constructor, which also serves as the intent's context.
 */
package com.wellebex.winner.userinfo.account;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.widget.ViewClickListener;

class AccountEditClickListener implements ViewClickListener {
    final UserInfoAccountManagerActivity activity;
    AccountEditClickListener(UserInfoAccountManagerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
       Intent i = new Intent();
       i.setClass(this.activity, UserInfoAccountEditActivity.class);
       this.activity.startActivity(i);
    }
}
