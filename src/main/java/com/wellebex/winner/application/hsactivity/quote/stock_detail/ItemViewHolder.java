/*
 * Holds the name, code, price and percent TextViews of one stock list row, together with the
 * owning activity.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.TextView;

class ItemViewHolder{
    StockDetailActivity activity;
    TextView nameText;
    TextView codeText;
    TextView priceText;
    TextView percentText;

    ItemViewHolder(StockDetailActivity activity) {
        this.activity = activity;
    }
}
