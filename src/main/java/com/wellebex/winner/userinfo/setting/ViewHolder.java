/*
 * Holds a site row's time, select-icon and name views; SiteListAdapter attaches it to the row with
 * setTag.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    TextView time;
    ImageView selectIcon;
    TextView name;
}
