/*
 * Holds one message row's views so EditMessageAdapter does not repeat the findViewById lookups
 * when a row is reused.
 */
package com.wellebex.winner.userinfo.message;

import android.widget.CheckBox;
import android.widget.TextView;

class ViewHolder {
    TextView titleView;
    TextView contentView;
    TextView timeView;
    CheckBox checkBox;
}
