package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * The convention contract return form: the contract code and the amount, both filled from the contract chosen.
 */
public class ConventionReturnEntrustView extends ConventionReferEntrustView {

	public ConventionReturnEntrustView(Context context) {
		super(context);
	}
}
