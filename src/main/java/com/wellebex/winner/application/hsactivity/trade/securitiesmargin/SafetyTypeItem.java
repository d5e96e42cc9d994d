package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.activity.AccountItem;

/**
 * A safety method of the guaranty login (communication password "2", dynamic token "3"): its
 * name for the spinner and the type the login request sends.
 */
class SafetyTypeItem extends AccountItem {
	SafetyTypeItem(Context context, String name, String type) {
		super(null, name, type);
	}

	String getName() {
		return getDisplayName();
	}

	String getType() {
		return getCode();
	}
}
