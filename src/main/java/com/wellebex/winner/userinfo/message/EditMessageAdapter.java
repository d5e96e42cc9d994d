/*
 * Binds the edit activity's messages list to rows with a title, content, time and check box,
 * reusing row views through a ViewHolder stored as the tag. Each bind gives the box a fresh
 * ItemCheckListener for that row's message. The box is checked when any selected message has the
 * same title, so selection is matched by title, not by identity.
 */
package com.wellebex.winner.userinfo.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.NoticeMessage;

class EditMessageAdapter extends BaseAdapter {

    private int hiddenPosition = AdapterView.INVALID_POSITION;

    final UserInfoEditMessageActivity activity;

    EditMessageAdapter(UserInfoEditMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null, so callers must read activity.messages by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeMessage item = activity.messages.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.message_item_list_element, parent, false);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.notice_center_title);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.notice_center_content);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.notice_center_time);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.message_check_box);
            // setMinimumHeight takes pixels, so this is 60 px at any screen density.
            convertView.setMinimumHeight(60);
            // 设置tag
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A new listener is set on every bind so that a recycled check box acts on the message now
        // shown in this row.
        viewHolder.checkBox.setOnClickListener(new ItemCheckListener(this, item));
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.contentView.setText(item.getContent());
        viewHolder.timeView.setText(item.getTime());

        // Reset first, because a recycled box may still show the previous row's state.
        viewHolder.checkBox.setChecked(false);
        for (int i = 0; i < activity.selectedMessages.size(); i++) {
            NoticeMessage message = activity.selectedMessages.get(i);
            if (item.getTitle().equals(message.getTitle())) {
                viewHolder.checkBox.setChecked(true);
            }
        }

        if (position == hiddenPosition) {//如果当前位置为隐藏位置则不可见
            convertView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

}
