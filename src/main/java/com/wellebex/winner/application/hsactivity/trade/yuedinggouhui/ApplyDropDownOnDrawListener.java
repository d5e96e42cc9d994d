/*
 * One-shot pre-draw hook that opens the code field's dropdown just before the new suggestion
 * adapter is drawn.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.view.ViewTreeObserver;

class ApplyDropDownOnDrawListener implements
		ViewTreeObserver.OnPreDrawListener {
	final InitApplyActivity activity;




	ApplyDropDownOnDrawListener(InitApplyActivity applyActivity) {
		activity = applyActivity;
	}

	public boolean onPreDraw() {
		// Removing itself first keeps it from firing on every later frame. Any error from
		// showDropDown is swallowed, and returning true lets drawing proceed.
		activity.codeEdit.getViewTreeObserver().removeOnPreDrawListener(this);
		try {
			activity.codeEdit.showDropDown();
		} catch (Exception ignored) {
		}
		return true;
	}
}
