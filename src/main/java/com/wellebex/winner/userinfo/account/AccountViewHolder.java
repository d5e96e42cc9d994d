/*
 * Holds one account row's child views, cached in the row tag by AccountListAdapter.
 */
package com.wellebex.winner.userinfo.account;

import android.widget.LinearLayout;
import android.widget.TextView;

class AccountViewHolder {
	TextView spaceRow;
	LinearLayout dataRow;
	TextView typeView;
	TextView contentView;
}
