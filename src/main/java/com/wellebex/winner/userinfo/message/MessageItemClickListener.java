/*
 * Routes taps on the message center list: position 1 opens UserInfoNoticeMessageActivity, and
 * every other position shows a toast.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.navigation.StringUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoMessageCenterActivity activity;

    MessageItemClickListener(UserInfoMessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the raw AdapterView position, which counts any header views the list adds.
        if (position == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, UserInfoNoticeMessageActivity.class);
            activity.startActivity(intent);
        } else {
            StringUtils.showToast("敬请期待");
        }
    }
}
