/*
 * Feeds the notice list, turning each NoticeMessage into a row that shows its title, time, summary
 * and an unread marker. The list is given at construction and kept by reference, so the activity
 * can append to it and then notify this adapter. Rows are recycled through a NoticeViewHolder kept
 * in the view's tag.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.model.NoticeMessage;

import java.util.List;

/**
 * 公告信息的适配器
 *
 */
class NoticeAdapter extends BaseAdapter {
    private Context context = null;
    
    private List<NoticeMessage> notices;
    
    final UserInfoNoticeMessageActivity activity;
    
    /**
     * notices arrives as a raw List and is assigned to a List<NoticeMessage>. It must hold only
     * NoticeMessage objects and be non-null before the list view counts rows.
     */
    NoticeAdapter(UserInfoNoticeMessageActivity activity, Context context, List notices) {
        super();
        this.activity = activity;
        this.context = context;
        this.notices = notices;
    }
    
    @Override
    public int getCount() {
        return notices.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        NoticeMessage item = notices.get(position);
        
        NoticeViewHolder holder = null;
        // Only a new row is inflated and has its views looked up; a recycled row gives back its
        // holder from the tag.
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.userinfo_notice_message_list_item_layout, parent,
                    false);
            holder.readIcon = (ImageView) convertView
                    .findViewById(R.id.notice_center_read_icon);
            holder.title = (TextView) convertView
                    .findViewById(R.id.notice_center_title);
            holder.content = (TextView) convertView
                    .findViewById(R.id.notice_center_content);
            holder.time = (TextView) convertView
                    .findViewById(R.id.notice_center_time);

            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        
        // Both branches set the visibility, because a recycled row may still carry the previous
        // item's read state.
        if (item.isRead()) {
            holder.readIcon.setVisibility(View.GONE);
        } else {
            holder.readIcon.setVisibility(View.VISIBLE);
        }
        holder.title.setText(item.getTitle());
        holder.time.setText(item.getTime());
        holder.content.setText(item.getSummary());
        
        return convertView;
    }
}
