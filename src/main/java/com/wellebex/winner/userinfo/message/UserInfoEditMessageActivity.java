/*
 * Screen for selecting and deleting notices. initData builds the list from the message center's
 * shared latestAffiche string. The select-all box, the per-row check boxes and their listeners
 * share the selectedMessages, messages and ignoreCheckChange state held here. The delete area
 * removes messages whose title matches a selected one and clears latestAffiche.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.widget.ListViewInterceptor;
import com.wellebex.winner.model.NoticeMessage;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoEditMessageActivity extends UserInfoAbstractActivity implements View.OnClickListener {
    EditMessageAdapter adapter;
    CheckBox selectAllCheckBox;
    ListViewInterceptor listView;
    FrameLayout deleteLayout;
    List<NoticeMessage> selectedMessages = new ArrayList<NoticeMessage>();
    List<NoticeMessage> messages = new ArrayList<NoticeMessage>();
    /**
     * Set by ItemCheckListener just before it unchecks the select-all box, so SelectAllListener
     * keeps the remaining selection.
     */
    boolean ignoreCheckChange = false;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.userinfo_edit_message_layout);
        listView = (ListViewInterceptor) findViewById(R.id.edit_message_list);
        selectAllCheckBox = (CheckBox) findViewById(R.id.all_message_check_box);
        deleteLayout = (FrameLayout) findViewById(R.id.delete_layout);

        selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        deleteLayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titleText.setText("公告信息");
        if (!StringUtils.isEmpty(UserInfoMessageCenterActivity.latestAffiche)) {
            // latestAffiche is split on commas and used only with 4 or 5 fields: field 3 is the
            // title and field 4, if present, the content. For example "a,b,c,Title,Body" gives the
            // title Title and the content Body.
            String[] affiche = UserInfoMessageCenterActivity.latestAffiche.split("\\,");
            if (affiche.length == 4 || affiche.length == 5) {
                NoticeMessage noticeMessage = new NoticeMessage();
                noticeMessage.setTitle(affiche[3]);
                noticeMessage.setContent(affiche.length > 4 ? affiche[4] : "");
                // The time shown is when this screen loads, not a time taken from the affiche.
                noticeMessage.setTime(StringUtils.formatMillis(System.currentTimeMillis() + ""));
                noticeMessage.setLocal(true);
                messages.add(noticeMessage);
            }
        }

        adapter = new EditMessageAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_layout:
                for (int i = 0; i < selectedMessages.size(); i++) {
                    NoticeMessage selectedMessage = selectedMessages.get(i);
                    for (int j = 0; j < messages.size(); j++) {
                        NoticeMessage message = messages.get(j);
                        if (selectedMessage.getTitle().equals(message.getTitle())) {
                            messages.remove(j);
                            // Any deletion blanks the shared latestAffiche, so the notice screens
                            // built from it show no local notice afterwards.
                            UserInfoMessageCenterActivity.latestAffiche = "";
                        }
                    }

                }

                adapter.notifyDataSetChanged();
                break;
        }
    }

}
