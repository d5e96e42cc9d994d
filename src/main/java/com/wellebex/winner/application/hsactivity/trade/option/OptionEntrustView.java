package com.wellebex.winner.application.hsactivity.trade.option;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * The form of the option entrust pages: labelled rows under their keys (a row with choices is a
 * spinner, the others are typed), and a submit button that confirms through the page.
 */
class OptionEntrustView extends TradeEntrustMainView {

	/** Keys of the option rows, beside TradeDateConstants' and PRICE. */
	static final int BS = 101;
	static final int OC = 102;

	OptionEntrustView(final Context context) {
		super(context);
		Button submit = new Button(context);
		submit.setText("确定");
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context instanceof WinnerTradeEntrustPage) {
					((WinnerTradeEntrustPage) context).onSubmitClicked();
				}
			}
		});
		addView(submit);
	}

	/** A typed row; numeric rows take digits and a point. */
	OptionEntrustView addInput(int key, String label, boolean numeric) {
		EditText edit = new EditText(getContext());
		edit.setSingleLine();
		if (numeric) {
			edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		addRow(key, label, edit);
		return this;
	}

	/** A row of choices; the field's text is the chosen label. */
	OptionEntrustView addChoice(int key, String label, String... choices) {
		Spinner spinner = new Spinner(getContext());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, choices);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		addRow(key, label, spinner);
		return this;
	}

	private void addRow(int key, String label, View field) {
		LinearLayout row = new LinearLayout(getContext());
		TextView text = new TextView(getContext());
		text.setText(label);
		row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		row.addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f));
		// Rows go above the submit button, which is the last child.
		addView(row, getChildCount() - 1);
		putField(key, field, row);
	}
}
