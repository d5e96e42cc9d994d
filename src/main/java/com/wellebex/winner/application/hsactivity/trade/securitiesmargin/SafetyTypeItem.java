package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.Context;

/**
 * A safety method of the guaranty login (communication password "2", dynamic token "3"): its
 * name for the spinner and the type the login request sends.
 */
class SafetyTypeItem {
	final Context context;
	private final String name;
	private final String type;

	SafetyTypeItem(Context context, String name, String type) {
		this.context = context;
		this.name = name;
		this.type = type;
	}

	String getName() {
		return name;
	}

	String getType() {
		return type;
	}

	@Override
	public String toString() {
		return name;
	}
}
