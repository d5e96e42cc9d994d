/*
 * Holds one edit-list row's views, stored in the row's tag so recycled rows skip findViewById.
 */
package com.wellebex.winner.userinfo.account;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class ViewHolder  {
    
    LinearLayout dataRow;
    TextView typeView;
    TextView contentView;
    CheckBox checkBox;
    TextView spaceRow;
}
