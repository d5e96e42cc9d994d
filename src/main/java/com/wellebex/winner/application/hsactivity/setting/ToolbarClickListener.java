/*
 * Dispatches clicks on the settings title bar. The back button finishes UserSetActivity. The
 * search button shows the activity's soft keyboard in mode 1, creating it on first use and reusing
 * it afterwards.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.items.MySoftKeyBoard;

class ToolbarClickListener implements OnClickListener {
	final UserSetActivity activity;

	ToolbarClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_back_button:
				activity.finish();
				break;
			case R.id.search_button:
				// onConfigurationChanged sets softKeyBoard to null, so after a rotation this
				// branch builds a fresh one.
				if (activity.softKeyBoard == null) {
                    activity.softKeyBoard = new MySoftKeyBoard(activity,
							1, new SoftKeyBoardCallback(this));
                    activity.softKeyBoard.show();
				} else {
					// A keyboard that is already visible is left as it is.
					if (!activity.softKeyBoard.isShowing()) {
                        activity.softKeyBoard.setMode(1);
                        activity.softKeyBoard.show();
					}
				}
				break;
		}
	}
}
