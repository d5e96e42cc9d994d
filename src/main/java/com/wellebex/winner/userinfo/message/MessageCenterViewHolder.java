/*
 * Caches one message-center row's icon, badge and three text views between getView calls.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.ImageView;
import android.widget.TextView;

class MessageCenterViewHolder {
    ImageView icon;
    BadgeView badge;
    TextView title;
    TextView news;
    TextView time;
}
