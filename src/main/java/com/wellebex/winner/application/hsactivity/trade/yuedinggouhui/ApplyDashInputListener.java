/*
 * Sets the activity's ignoreNextChange flag when the typed key is a single dash, so the code
 * watcher skips the text change that follows.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.application.hsactivity.base.listener.KeyInputListener;

class ApplyDashInputListener implements KeyInputListener {
	final InitApplyActivity activity;


	ApplyDashInputListener(InitApplyActivity applyActivity) {
		activity = applyActivity;
	}

	@Override
	public void onKeyInput(CharSequence text) {
		if (text.toString().equals("-"))
			activity.ignoreNextChange = true;
	}
}
