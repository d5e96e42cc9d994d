/*
 * Click listener for the notice popup's close button; it holds the HomeNoticePopup whose window it
 * closes.
 */
package com.wellebex.winner.application.base;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final HomeNoticePopup homeNotice;

    DismissClickListener(HomeNoticePopup homeNotice) {
        this.homeNotice = homeNotice;
    }
    @Override
    public void onClick(View v) {
        // Dismissing fires HomeNoticeDismissListener, which restores the window alpha.
        homeNotice.popupWindow.dismiss();
    }
}
