/*
 * Dismisses the activity's title popup and consumes the touch when it lands outside the popup; any
 * other touch returns false so the popup handles it as usual.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {

	PopupTouchListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			activity.popupWindow.dismiss();
			result = true;
		}
		return result;
	}

	final AbstractStockActivity activity;

}
