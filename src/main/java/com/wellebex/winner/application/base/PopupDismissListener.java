/*
 * Each time the new-stock popup is dismissed, this undoes one dimming step on the activity window.
 */
package com.wellebex.winner.application.base;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final NewStockPopup popup;

    PopupDismissListener(NewStockPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.adjustWindowAlpha(1);
    }
}
