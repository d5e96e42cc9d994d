package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A six-field row of the cash product query; its button carries the word the screen gives
 * (getOperationTitle), not the screen's title.
 */
public class SixTradeButtonWithMenuName extends SixTradeButtonView {

	public SixTradeButtonWithMenuName(Context context) {
		super(context);
	}
}
