/*
 * Closes the new-stock popup from its close button; PopupDismissListener then restores the
 * window's brightness.
 */
package com.wellebex.winner.application.base;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NewStockPopup popup;

    CloseClickListener(NewStockPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.popupWindow.dismiss();
    }
}
