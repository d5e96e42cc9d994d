/*
 * Shows the activity's soft keyboard, creating it with mode 1 and a SoftKeyBoardCallback if it
 * does not exist yet.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.winner.application.items.MySoftKeyBoard;

class SoftKeyBoardClickListener implements View.OnClickListener {

    final MyStockWebViewActivity activity;

    SoftKeyBoardClickListener(MyStockWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is built once and cached on the activity, so later clicks show the same
        // instance.
        if (activity.softKeyBoard == null) {
            activity.softKeyBoard = new MySoftKeyBoard(activity, 1, new SoftKeyBoardCallback(this));
        }
        activity.softKeyBoard.show();
    }

}
