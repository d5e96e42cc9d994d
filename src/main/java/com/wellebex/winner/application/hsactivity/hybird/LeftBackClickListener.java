/*
 * Click handler for MyStockWebViewActivity. It calls handleLeftHomeButton only when the clicked
 * view is the left back button; clicks from any other view do nothing.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class LeftBackClickListener implements View.OnClickListener {

    final MyStockWebViewActivity activity;

    LeftBackClickListener(MyStockWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.left_back_button:
                activity.handleLeftHomeButton();
                break;
        }
    }

}
