/*
 * Opens the tapped notice in a general web view screen, passing its title and url as extras.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.hybird.WebViewGeneralActivity;

class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoNoticeMessageActivity activity;
    
    NoticeItemClickListener(UserInfoNoticeMessageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
            long id) {
        Intent intent = new Intent();
        // The position is shifted down by one: the code treats list position 0 as a row with no
        // entry in messages, so tapping position 3 reads messages.get(2) for both the title and
        // the url.
        intent.putExtra("title_name", activity.messages.get(position-1).getTitle());
        intent.putExtra("url", activity.messages.get(position-1).getUrl());
        intent.setClass(activity, WebViewGeneralActivity.class);
        activity.startActivity(intent);
    }
}
