/*
 * Click handler that opens UserInfoEditMessageActivity from the notice screen, using an explicit
 * intent that carries no extras.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.widget.ViewClickListener;

class NoticeEditClickListener implements ViewClickListener {
    final UserInfoNoticeMessageActivity activity;
    
    NoticeEditClickListener(UserInfoNoticeMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, UserInfoEditMessageActivity.class);
        activity.startActivity(intent);
    }
}
