/*
 * Caches the open/closed icon and date label of one group header, reused through the view tag.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	ImageView icon;
	TextView dateText;
	
	final WinnersListActivity activity;
	
	GroupViewHolder(WinnersListActivity activity) {
		this.activity = activity;
	}

}
