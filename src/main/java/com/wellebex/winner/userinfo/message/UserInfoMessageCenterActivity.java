/*
 * Message center screen listing five fixed categories. setContentLayout loads the home affiche
 * string from the config manager into the static latestAffiche, which the notice screens read and
 * the edit screen can clear. initData builds the rows and sends a one-item notice request; its
 * MessageListCallback fills in the first row's content and time. Taps go through
 * MessageItemClickListener, and pulling down only ends the refresh indicator.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.model.NoticeItem;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfoMessageCenterActivity extends UserInfoAbstractActivity {
    /**
     * Static and public so the notice and edit screens read the same value that setContentLayout
     * loads here.
     */
    public static String latestAffiche;
    private RelativeLayout bottomLayout;
    MessageCenterAdapter adapter;
    List<NoticeItem> items = new ArrayList<NoticeItem>();

    PullToRefreshListView listView = null;

    /**
     * Asks for one notice (limit=1), which is enough for the latest notice shown in the first row.
     */
    private void requestNotices() {
        OkHttpUtil.getWithQuery(UserInfoUrls.NOTICE_LIST_URL, "limit", "1", new MessageListCallback(this));
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.userinfo_message_center_layout);

        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        listView.setMode(Mode.PULL_FROM_START);
        listView.setOnRefreshListener(new RefreshListener(this));
        bottomLayout = (RelativeLayout) findViewById(R.id.message_bottom_layout);
        bottomLayout.setVisibility(View.GONE);
        latestAffiche = AppCore.getInstance().getConfigManager()
                .getString("homeaffiche_ex_new");
        if (StringUtils.isEmpty(latestAffiche)) {
            latestAffiche = "";
        }
    }

    @Override
    protected void initData() {
        titleText.setText("消息中心");
        // Cleared first so that a repeated initData does not add the rows twice.
        items.clear();

        // defaultDate is the current time of day in 24-hour HH:mm:ss, for example 14:05:09. The
        // notice row gets no time until the request answers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        String defaultDate = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        NoticeItem noticeItem = new NoticeItem();
        noticeItem.setUnreadCount(0);
        noticeItem.setType(1);
        noticeItem.setTitle("公告消息");
        noticeItem.setContent("");

        NoticeItem priceItem = new NoticeItem();
        priceItem.setUnreadCount(0);
        priceItem.setType(2);
        priceItem.setTitle("股价提醒");
        priceItem.setContent("");
        priceItem.setTime(defaultDate);

        NoticeItem hotItem = new NoticeItem();
        hotItem.setUnreadCount(0);
        hotItem.setType(3);
        hotItem.setTitle("热点信息");
        hotItem.setContent("");
        hotItem.setTime(defaultDate);

        NoticeItem tradeItem = new NoticeItem();
        tradeItem.setUnreadCount(0);
        tradeItem.setType(4);
        tradeItem.setTitle("成交信息");
        tradeItem.setContent("");
        tradeItem.setTime(defaultDate);

        NoticeItem serviceItem = new NoticeItem();
        serviceItem.setUnreadCount(0);
        serviceItem.setType(5);
        serviceItem.setTitle("在线客服");
        serviceItem.setContent("");
        serviceItem.setTime(defaultDate);

        // The notice row must stay first because MessageListCallback writes into items.get(0).
        items.add(noticeItem);
        items.add(priceItem);
        items.add(hotItem);
        items.add(tradeItem);
        items.add(serviceItem);
        adapter = new MessageCenterAdapter(this, this);
        adapter.setMessages(items);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new MessageItemClickListener(this));

        // Sent last, after the adapter exists, because the callback notifies it.
        requestNotices();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

}
