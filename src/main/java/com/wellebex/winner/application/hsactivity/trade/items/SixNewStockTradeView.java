package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;

/**
 * A new-stock (IPO) record row of the new-stock lists: its check box (trade_checkbox, ticked by the
 * row's click) and the operation line it shows (newstock_operation_layout, hidden until then) with
 * its button (cancel), which opens the allotment's give-up screen.
 */
public class SixNewStockTradeView extends SixTradeView {

	public SixNewStockTradeView(Context context) {
		super(context);
		CheckBox checkBox = new CheckBox(context);
		checkBox.setId(R.id.trade_checkbox);
		// The row takes the click (the list's item click ticks the box).
		checkBox.setFocusable(false);
		checkBox.setClickable(false);
		addView(checkBox);
		LinearLayout operation = new LinearLayout(context);
		operation.setId(R.id.newstock_operation_layout);
		operation.setVisibility(GONE);
		TextView button = new TextView(context);
		button.setId(R.id.cancel);
		button.setText("放弃中签");
		button.setPadding(16, 8, 16, 8);
		operation.addView(button);
		addView(operation);
	}
}
