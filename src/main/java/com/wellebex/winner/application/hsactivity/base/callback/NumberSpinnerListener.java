package com.wellebex.winner.application.hsactivity.base.callback;

import com.wellebex.winner.application.hsactivity.base.items.NumberSpinner;

/**
 * Told when a number spinner's value changes.
 */
public interface NumberSpinnerListener {
	void onValueChanged(NumberSpinner spinner);
}
