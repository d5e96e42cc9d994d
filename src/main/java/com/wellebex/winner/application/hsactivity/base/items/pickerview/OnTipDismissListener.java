package com.wellebex.winner.application.hsactivity.base.items.pickerview;

/**
 * Told when a tip dialog goes away.
 */
public interface OnTipDismissListener {
	void onDismiss();
}
