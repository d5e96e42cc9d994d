/*
 * Holds references to one stock row's widgets, so binding code can reach them without looking them
 * up again. toString returns the row's name and price text as "name = price" followed by a
 * newline.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class StockItemHolder {

    final MyStockBaseView owner;

    ImageView arrowIcon;

    ImageView badgeIcon;

    TextView nameText;

    TextView titleText;

    TextView subtitleText;

    TextView timeText;

    TextView countText;

    View rootView;

    FrameLayout container;

    TextView priceText;

    TextView changeText;

    TextView percentText;

    View divider;

    TextView volumeText;

    TextView amountText;

    TextView highText;

    TextView lowText;

    TextView openText;

    TextView closeText;

    TextView turnoverText;

    StockItemHolder(MyStockBaseView owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return nameText.getText() + " = " + priceText.getText() + "\n";
    }
}
