/*
 * Click handler that closes the PopupWindow given to its constructor whenever any view it is set
 * on is tapped.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.PopupWindow;

class DismissClickListener implements View.OnClickListener {
    final MyStockView view;
    final PopupWindow window;

    DismissClickListener(MyStockView view, PopupWindow window) {
        this.view = view;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
