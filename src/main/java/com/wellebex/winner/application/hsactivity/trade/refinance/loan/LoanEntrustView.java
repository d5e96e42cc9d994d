/*
 * Builds one row per key in the order given, labelled by labels[i]; labels must hold at least as
 * many entries as keys, or the loop throws on the missing index. Each field and its row are
 * registered under the key with putField.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeDateConstants;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The form of the lending screens: one labelled row per key (code and amount are typed, type is
 * a spinner, date is picked), and a submit button that confirms through the page.
 */
class LoanEntrustView extends TradeEntrustMainView {

	LoanEntrustView(final WinnerTradeEntrustPage page, String[] labels, TradeDateConstants... keys) {
		super(page);
		for (int i = 0; i < keys.length; i++) {
			View field;
			// The key picks the widget: type gets a Spinner whose items the page sets, date gets a
			// TextView that cannot be typed into, and any other key gets a single-line EditText.
			if (keys[i] == TradeDateConstants.type) {
				field = new Spinner(page);
			} else if (keys[i] == TradeDateConstants.date) {
				TextView date = new TextView(page);
				date.setHint("点击选择日期");
				field = date;
			} else {
				EditText edit = new EditText(page);
				edit.setSingleLine();
				// Only the amount field restricts input to digits; the code field takes any text.
				if (keys[i] == TradeDateConstants.amount) {
					edit.setInputType(InputType.TYPE_CLASS_NUMBER);
				}
				field = edit;
			}
			LinearLayout row = new LinearLayout(page);
			row.setOrientation(HORIZONTAL);
			TextView label = new TextView(page);
			label.setText(labels[i]);
			// Weights 1 and 2 give the label a third of the row's width and the field two thirds.
			row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
			addView(row);
			putField(keys[i], field, row);
		}
		Button submit = new Button(page);
		submit.setText("确定");
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button only hands off to the page, which asks for confirmation and submits.
				page.onSubmitClicked();
			}
		});
		addView(submit);
	}
}
