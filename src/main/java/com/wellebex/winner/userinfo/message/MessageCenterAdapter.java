/*
 * Supplies a list view with one row per NoticeItem for the message center screen: setMessages
 * hands in the list, getCount reports its size, and getView inflates or reuses a row layout and
 * fills it from the item. Rows are recycled through a MessageCenterViewHolder stored as the view's
 * tag, so the child views are looked up only once per inflated row. setMessages must be called
 * before the list asks for a count, because messages starts out null.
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
import com.wellebex.winner.model.NoticeItem;

import java.util.List;

/**
 * 消息中心的适配器
 *
 */
class MessageCenterAdapter extends BaseAdapter {
    private List<NoticeItem> messages;

    final UserInfoMessageCenterActivity activity;

    private Context context = null;
    
    MessageCenterAdapter(UserInfoMessageCenterActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }
    
    /**
     * Keeps the caller's list reference as it is, so later changes to that list appear only after
     * the adapter is told its data changed.
     */
    public void setMessages(List<NoticeItem> messages) {
        this.messages = messages;
    }
    
    @Override
    public int getCount() {
        return messages.size();
    }
    
    @Override
    public Object getItem(int position) {
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so an id matches the same item only while the
        // list order stays the same.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeItem item = messages.get(position);
        
        MessageCenterViewHolder holder = null;
        // A null convertView means there is no recycled row to reuse. In that case a fresh row is
        // inflated without attaching it, because the ListView attaches it itself. Its child views
        // are then cached in a new holder through setTag.
        if (convertView == null) {
            holder = new MessageCenterViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.userinfo_message_center_list_item_layout, parent,
                    false);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.message_center_item_icon);
            holder.badge = (BadgeView) convertView
                    .findViewById(R.id.message_center_item_num_icon);
            holder.title = (TextView) convertView
                    .findViewById(R.id.message_center_item_title);
            holder.news = (TextView) convertView
                    .findViewById(R.id.message_center_item_news);
            holder.time = (TextView) convertView
                    .findViewById(R.id.message_center_item_time);

            convertView.setTag(holder);
        } else {
            holder = (MessageCenterViewHolder) convertView.getTag();
        }

        // Types 1 to 5 each pick an icon. Any other type leaves whatever image the recycled row
        // last showed.
        switch (item.getType()) {
        case 1:
            holder.icon.setImageResource(R.drawable.message_notice);
            break;
        case 2:
            holder.icon.setImageResource(R.drawable.message_stock);
            break;
        case 3:
            holder.icon.setImageResource(R.drawable.message_hot);
            break;
        case 4:
            holder.icon.setImageResource(R.drawable.message_deal);
            break;
        case 5:
            holder.icon.setImageResource(R.drawable.message_service);
            break;
        }
        // The badge is hidden when the unread count is zero; otherwise it shows the count as text,
        // so 3 becomes "3".
        if (item.getUnreadCount() == 0) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText("" + item.getUnreadCount());
        }
        holder.title.setText(item.getTitle());
        // An empty news string is replaced by a fixed placeholder text. getNews must return a
        // non-null string here, because its length is read directly.
        if (item.getNews().length() == 0) {
            holder.news.setText("暂无消息");
        } else {
            holder.news.setText(item.getNews());
        }
        holder.time.setText(item.getTime());

        return convertView;
    }
}
