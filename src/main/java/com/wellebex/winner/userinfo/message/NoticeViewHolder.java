/*
 * Caches the views of one notice row, so getView skips repeated lookups.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
    ImageView readIcon;
    TextView title;
    TextView content;
    TextView time;
}
