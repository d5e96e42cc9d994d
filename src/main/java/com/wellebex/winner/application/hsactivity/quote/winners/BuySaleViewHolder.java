/*
 * Holds the four text views of one buy or sell row, with a link back to the child holder that owns
 * the row.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.TextView;

class BuySaleViewHolder {

	final ChildViewHolder parent;
	TextView rateView;
	TextView balanceView;
	TextView actionView;
	TextView departmentView;
	
	BuySaleViewHolder(ChildViewHolder parent){
		this.parent = parent;
	}
	
}
