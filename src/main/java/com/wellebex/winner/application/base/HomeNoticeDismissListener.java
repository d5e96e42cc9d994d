/*
 * When the popup it is attached to closes, it sets the held HomeNoticePopup's window alpha back to
 * 1, whatever closed the popup.
 */
package com.wellebex.winner.application.base;

import android.widget.PopupWindow;

/**
 * Undoes the 0.5 dimming applied in showPopup.
 */
class HomeNoticeDismissListener implements PopupWindow.OnDismissListener {
    final HomeNoticePopup homeNotice;

    HomeNoticeDismissListener(HomeNoticePopup homeNotice) {
        this.homeNotice = homeNotice;
    }

    @Override
    public void onDismiss() {
        homeNotice.setWindowAlpha(1f);
    }
}
