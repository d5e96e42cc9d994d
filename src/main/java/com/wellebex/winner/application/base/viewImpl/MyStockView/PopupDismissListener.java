/*
 * When a popup closes, sets the page window alpha back to 1.0, full opacity.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MyStockView view;

    PopupDismissListener(MyStockView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.setWindowAlpha(1.0f);
    }
}
