/*
 * Notice list screen whose data source depends on the platform_data_fetch_type config value. With
 * type 1 it shows one local notice parsed from the message center's latestAffiche and offers an
 * edit button. With any other value it loads notices from the server in pages of 20 through
 * NoticeListCallback. onResume rebuilds the list each time the screen returns, so it reflects an
 * edit screen that has cleared latestAffiche.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.NoticeMessage;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoNoticeMessageActivity extends UserInfoAbstractActivity {
    NoticeAdapter adapter;
    List<NoticeMessage> messages = new ArrayList<NoticeMessage>();
    PullToRefreshListView listView = null;

    /**
     * Defaults to 1 but is overwritten in setContentLayout by the config value.
     */
    int fetchType = 1;

    /**
     * start is the offset of the first notice to fetch. onResume passes messages.size(), which is
     * 0 right after clearing, so it asks for the first 20.
     */
    final void loadMessages(int start) {
        Map<String, String> query = new HashMap<String, String>();
        query.put("start", String.valueOf(start));
        query.put("limit", "20");
        OkHttpUtil.getWithParams(UserInfoUrls.NOTICE_LIST_URL, query, new NoticeListCallback(this));
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.userinfo_message_center_layout);
        fetchType = AppCore.getInstance().getConfigManager().getInt("platform_data_fetch_type");

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new NoticeRefreshListener(this));
    }

    @Override
    protected void initData() {
        titleText.setText("公告信息");
        // Only the local mode offers editing.
        if (fetchType == 1) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setOnClickListener(new NoticeEditClickListener(this));
        }

        messages.clear();
        if (fetchType == 1) {
            if (!StringUtils.isEmpty(UserInfoMessageCenterActivity.latestAffiche)) {
                String[] affiche = UserInfoMessageCenterActivity.latestAffiche.split("\\,");
                // Only 4 or 5 comma-separated fields are accepted; field 3 is the title and field
                // 4 the content.
                if (affiche.length != 4 && affiche.length != 5) {
                    return;
                }

                NoticeMessage noticeMessage = new NoticeMessage();
                noticeMessage.setTitle(affiche[3]);
                noticeMessage.setContent(affiche.length > 4 ? affiche[4] : "");
                // The time comes from the current clock in milliseconds, not from the affiche.
                noticeMessage.setTime(StringUtils.formatMillis(System.currentTimeMillis() + ""));
                noticeMessage.setLocal(true);
                messages.add(noticeMessage);
            }
        }

        adapter = new NoticeAdapter(this, this, messages);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new NoticeItemClickListener(this));
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    boolean loadingMore = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps repeated onResume calls from adding the local notice twice.
        messages.clear();
        loadingMore = false;

        if (fetchType == 1) {
            if (!StringUtils.isEmpty(UserInfoMessageCenterActivity.latestAffiche)) {
                String[] affiche = UserInfoMessageCenterActivity.latestAffiche.split("\\,");
                if (affiche.length != 4 && affiche.length != 5) {
                    return;
                }

                NoticeMessage noticeMessage = new NoticeMessage();
                noticeMessage.setTitle(affiche[3]);
                noticeMessage.setContent(affiche.length > 4 ? affiche[4] : "");
                // Unlike initData, this path also sets the detail text to the content field.
                noticeMessage.setDetail(affiche.length > 4 ? affiche[4] : "");
                noticeMessage.setTime(StringUtils.formatMillis(System.currentTimeMillis() + ""));
                noticeMessage.setLocal(true);
                messages.add(noticeMessage);
            }
        } else {
            // Remote mode requests offset 0 on every resume because the list was just cleared.
            loadMessages(messages.size());
        }

        // Redraws with the rebuilt messages; in remote mode this runs before the request has
        // answered.
        adapter.notifyDataSetChanged();

    }

}
