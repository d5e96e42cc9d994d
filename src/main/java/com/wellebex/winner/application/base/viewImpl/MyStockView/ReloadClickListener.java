/*
 * Despite its name, the click only closes the panel's open swipe view and reloads nothing itself.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final MyStockAdapter adapter;

    ReloadClickListener(MyStockAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View view) {
        adapter.panel.closeSwipeView();
    }
}
