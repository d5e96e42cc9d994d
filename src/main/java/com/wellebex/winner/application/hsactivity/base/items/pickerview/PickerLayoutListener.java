package com.wellebex.winner.application.hsactivity.base.items.pickerview;

import android.view.View;

/**
 * Lets the owner set up a picker's layout once it is inflated.
 */
public interface PickerLayoutListener {
	void onLayoutInflated(View v);
}
